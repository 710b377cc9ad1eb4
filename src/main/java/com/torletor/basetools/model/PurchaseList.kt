/*
 * Mutable record of one purchase, with every field empty by default except price, which starts
 * null.
 */
package com.torletor.basetools.model

data class PurchaseList(
    var orderId: String = "",
    var purchaseDate: String = "",
    var plan: String = "",
    var country: String = "",
    var sku: String = "",
    var purchaseToken: String = "",
    var price: String? = null
)
