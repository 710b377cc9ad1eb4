package com.torletor.basetools.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class SkuPurchaseModel(
    var skuDetails: SkuDetails
) {
    /**
     * Outside the primary constructor, so equals, hashCode and copy ignore it. It starts null.
     */
    var purchase: Purchase? = null
}
