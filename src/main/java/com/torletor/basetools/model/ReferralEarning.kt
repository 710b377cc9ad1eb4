package com.torletor.basetools.model

/**
 * A referred user's purchase, stored under referral/{referrer}/{user}. price is the store's price
 * text; amount is the price in thousandths of the currency unit, the base of the referrer's
 * commission.
 */
data class ReferralEarning(
    var uId: String? = null,
    var userName: String? = null,
    var userEmail: String? = null,
    var plan_title: String? = null,
    var description: String? = null,
    var price: String? = null,
    var currency_code: String? = null,
    var amount: Long? = null,
    var appVersion: String? = null,
    var sku: String? = null,
    var timestamp: Long? = null
)
