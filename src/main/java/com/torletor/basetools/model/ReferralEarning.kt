package com.torletor.basetools.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * One sale credited to a referrer, stored at referral/{referrer}/{buyer} (PremiumActivity) and
 * read back by the referral dashboard.
 */
@IgnoreExtraProperties
data class ReferralEarning(
    var uId: String? = null,
    var userName: String? = null,
    var userEmail: String? = null,
    var plan_title: String? = null,
    var plan_description: String? = null,
    var price: String? = null,
    var currency_code: String? = null,
    var amount: Long? = null,
    var appVersion: String? = null,
    var sku: String? = null,
    var timestamp: Long = 0L
) : java.io.Serializable
