package com.torletor.basetools.ui.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.premium.PremiumPurchaseFragment;

/**
 * Once the play store billing setup finishes, the SKU details are requested
 * by calling {@link PremiumPurchaseFragment#queryProductDetails()}.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    final PremiumPurchaseFragment fragment;

    public BillingSetupListener(PremiumPurchaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        fragment.queryProductDetails();
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
