/*
 * Groups a Data object, a message and an integer response code, none defaulted.
 */
package com.torletor.basetools.model.initiateOtpless

data class InitiateResponsse(
    var data: Data?,
    var message: String?,
    var responseCode: Int?
)
