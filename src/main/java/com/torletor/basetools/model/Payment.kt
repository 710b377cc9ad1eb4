package com.torletor.basetools.model

import com.google.firebase.database.m_2

/**
 * All fields are nullable Strings defaulting to null, so a no-argument constructor exists.
 */
@m_2
data class Payment(
    var totalPayment: String? = null,
    var dateR: String? = null,
    var paymentR: String? = null
)
