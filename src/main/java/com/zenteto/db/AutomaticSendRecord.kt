package com.zenteto.db

/** One automatically sent message, a row of AUTOMATIC_SENT_HISTORY (sendMode: a SendMode name). */
data class AutomaticSendRecord(
    var id: Int? = null,
    var phoneNumber: String? = null,
    var message: String? = null,
    var sendThrough: String? = null,
    var sendMode: String? = null,
    var userPlan: String? = null,
    var timestamp: Long = 0
)
