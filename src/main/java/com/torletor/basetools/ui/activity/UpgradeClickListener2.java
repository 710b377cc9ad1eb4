/*
 * Handles the upgrade button. It logs an analytics event, builds billing flow params from the
 * first SKU in the list and opens the apply-code fragment with the second SKU, passing a
 * PremiumPurchaseCallback that later picks the purchase path.
 */
package com.torletor.basetools.ui.activity;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.torletor.basetools.analytics.Analytics;
import analytics.AnalyticsEvent;
import com.torletor.basetools.applycode.ApplyCodeFragment2;

import java.util.List;

final class UpgradeClickListener2 implements View.OnClickListener {
    /**
     * Raw list read by index; onClick needs at least two entries because it reads elements 0 and
     * 1.
     */
    final List skuDetailsList;
    final PremiumActivity.PremiumPurchaseHandler host;

    UpgradeClickListener2(PremiumActivity.PremiumPurchaseHandler premiumPurchaseHandler, List list) {
        this.host = premiumPurchaseHandler;
        this.skuDetailsList = list;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(AnalyticsEvent.UpgradeToPremiumClicked.name());
        SkuDetails skuDetails = (SkuDetails) this.skuDetailsList.get(0);
        BillingFlowParams flowParams = null;
        // A null first entry leaves flowParams null, so the click ends after the analytics event
        // and no fragment is shown.
        if (skuDetails != null) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            flowParams = builder.build();
        }
        if (flowParams != null) {
            BillingFlowParams params = flowParams;
            params.getSkuDetails().d();
            long price = params.getSkuDetails().e() / ((long) 1000000);
            String userTokenFor = PremiumActivity.getUserTokenFor(this.host.premiumActivity);
            ApplyCodeFragment2.Factory factory = ApplyCodeFragment2.factory;
            SkuDetails skuDetails2 = (SkuDetails) this.skuDetailsList.get(1);
            // The callback gets the same flowParams and this listener, through which it reaches
            // the activity.
            factory.newInstance(flowParams, skuDetails2, this.host.premiumActivity.getPurchaseContext(), userTokenFor, "PREMIUM", new PremiumPurchaseCallback(flowParams, this)).V(this.host.premiumActivity.getSupportFragmentManager(), "ShowApplyCode");
        }
    }
}
