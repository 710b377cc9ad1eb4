/*
 * Holds nullable verification details; orderId is typed Any, so readers must check its type before
 * use.
 */
package com.torletor.basetools.model.otpless

data class VerifyData(
    var ip: String? = null,
    var mobile: String? = null,
    var name: String? = null,
    var orderId: Any? = null,
    var state: String? = null,
    var stateMatched: Boolean? = null
)
