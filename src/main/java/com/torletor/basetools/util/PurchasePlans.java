package com.torletor.basetools.util;

import com.android.billingclient.api.Purchase;
import com.torletor.basetools.settings.PlanType;

import java.util.Set;

import app.util2.PremiumUtils;

/**
 * The plan a purchase stands for: from the purchases the store reports (PremiumUtils), or from the
 * product id of a Razorpay payment.
 */
public final class PurchasePlans {
    public static final PurchasePlans instance = new PurchasePlans();

    private PurchasePlans() {
    }

    public String resolvePlanFromPurchases(Set<Purchase> purchases) {
        return PremiumUtils.INSTANCE.getPlanName(purchases);
    }

    public String resolvePlanFromSku(String sku) {
        switch (sku) {
            case "premium_talrenix_plan":
            case "upgrade_to_premium":
            case "upgrade_to_premium_from_essential":
                return PlanType.PREMIUM.name();
            case "essential_talrenix_plan":
            case "upgrade_to_essential":
                return PlanType.ESSENTIAL.name();
            case "basic_talrenix_plan":
                return PlanType.BASIC.name();
            default:
                return "";
        }
    }
}
