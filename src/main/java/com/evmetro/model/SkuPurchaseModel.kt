package com.evmetro.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** One in-app product of the pro features sheet and, once bought, its purchase. */
class SkuPurchaseModel(var skuDetails: SkuDetails) {
    var purchase: Purchase? = null
}
