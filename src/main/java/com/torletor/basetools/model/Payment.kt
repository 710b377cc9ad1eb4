/*
 * Three nullable strings; Firebase ignores any stored keys that match no property here.
 */
package com.torletor.basetools.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Payment(
    var totalPayment: String? = null,
    var dateR: String? = null,
    var paymentR: String? = null
)
