package com.torletor.basetools.util

import app.util2.PremiumUtils
import com.android.billingclient.api.Purchase
import com.torletor.basetools.settings.PlanType

/**
 * The plan that purchases give: from Play purchases (PremiumUtils.getPlanName), or from the one
 * plan SKU a Razorpay payment paid for ("" when the SKU gives no plan).
 */
class PurchasePlans private constructor() {
    fun resolvePlanFromPurchases(purchases: Set<Purchase>): String = PremiumUtils.getPlanName(purchases)

    fun resolvePlanFromSku(sku: String): String = when (sku) {
        "premium_talrenix_plan", "upgrade_to_premium", "upgrade_to_premium_from_essential" -> PlanType.PREMIUM.name
        "essential_talrenix_plan", "upgrade_to_essential" -> PlanType.ESSENTIAL.name
        "basic_talrenix_plan" -> PlanType.BASIC.name
        else -> ""
    }

    companion object {
        @JvmField
        val instance = PurchasePlans()
    }
}
