/*
 * Mutable bundle that pairs Play Billing product details and a purchase with text details, where
 * every field starts null.
 */
package com.torletor.basetools.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

data class RazorPaymentData(
    var skuDetails: ProductDetails? = null,
    var purchase: Purchase? = null,
    var purchaseDate: String? = null,
    var plan: String? = null,
    var sku: String? = null,
    var price: String? = null
)
