/*
 * Mutable holder of optional account strings; every field defaults to null, so callers can fill
 * any subset.
 */
package com.torletor.basetools.login

data class AccountDetails(
    var type: String? = null,
    var bName: String? = null,
    var aNumber: String? = null,
    var ifsc: String? = null,
    var ahName: String? = null,
    var upi: String? = null,
    var number: String? = null
)
