/*
 * Pairs VerifyData with a message; responseCode here is a String, unlike InitiateResponsse.
 */
package com.torletor.basetools.model.otpless

data class VerifyResponse(
    var data: VerifyData? = null,
    var message: String? = null,
    var responseCode: String? = null
)
