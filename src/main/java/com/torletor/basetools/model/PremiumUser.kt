/*
 * Device strings, price, currency and the purchase list default to null; razor alone is non-null,
 * defaulting to false.
 */
package com.torletor.basetools.model

data class PremiumUser(
    var apiLevel: String? = null,
    var device: String? = null,
    var model: String? = null,
    var product: String? = null,
    var purchaseList: ArrayList<PurchaseList>? = null,
    var razor: Boolean = false,
    var price: String? = null,
    var currency: String? = null
)
