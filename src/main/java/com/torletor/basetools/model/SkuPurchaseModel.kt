/*
 * Pairs Play Billing product details with an optional purchase.
 */
package com.torletor.basetools.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

data class SkuPurchaseModel(
    var skuDetails: ProductDetails
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it stays null until
     * assigned.
     */
    var purchase: Purchase? = null
}
