/*
 * Receives the buy choice from the apply-code fragment and sends it down one of three purchase
 * paths on the premium activity, which it reaches through the click listener's host. The plain
 * purchase uses the base flow params captured at construction, and the discounted one takes its
 * SKU from them.
 */
package com.torletor.basetools.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.torletor.basetools.applycode.ApplyCodeFragment2;

public final class PremiumPurchaseCallback implements ApplyCodeFragment2.BuyInterface {
    final BillingFlowParams flowParams;
    final UpgradeClickListener2 listener;

    PremiumPurchaseCallback(BillingFlowParams flowParams, UpgradeClickListener2 upgradeClickListener2) {
        this.flowParams = flowParams;
        this.listener = upgradeClickListener2;
    }

    @Override
    public void onBuy(String any1, Integer price, String planId, String planInfo, BillingFlowParams discountFlowParams) {
        // A missing price, or an empty key from getRazorPayKey, falls back to the plain flow: the
        // stored plan price is cleared to null, then the base flowParams go to onPurchaseResult.
        if (price == null || TextUtils.isEmpty(PremiumActivity.Companion.getRazorPayKey())) {
            PremiumActivity.setPlanPrice(this.listener.host.premiumActivity, null);
            PremiumActivity.onPurchaseResult(this.listener.host.premiumActivity, this.flowParams);
        } else if (price.intValue() > 0) {
            PremiumActivity.setPurchaseUpdateListener(this.listener.host.premiumActivity, discountFlowParams);
            PremiumActivity.setSelectedPlanId(this.listener.host.premiumActivity, planId);
            PremiumActivity.setPlanPrice(this.listener.host.premiumActivity, price);
            String logTag = PremiumActivity.getLogTag(this.listener.host.premiumActivity);
            Log.d(logTag, "buyNowClicked price: " + PremiumActivity.getSelectedPlanPosition(this.listener.host.premiumActivity));
            String logTag2 = PremiumActivity.getLogTag(this.listener.host.premiumActivity);
            Log.d(logTag2, "launchBillingFlow: payment from razor pay");
            PremiumActivity premiumActivity = this.listener.host.premiumActivity;
            String sku = this.flowParams.getSku();
            PremiumActivity.applyPlanDiscount(premiumActivity, sku, price);
        } else {
            PremiumActivity.processPlanResult(this.listener.host.premiumActivity, planId, planInfo);
        }
    }
}
