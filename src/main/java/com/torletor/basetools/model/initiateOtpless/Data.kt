/*
 * Wraps one nullable intent string, which has no default and must be passed.
 */
package com.torletor.basetools.model.initiateOtpless

data class Data(
    var intent: String?
)
