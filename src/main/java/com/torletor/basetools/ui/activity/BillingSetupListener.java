package com.torletor.basetools.ui.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Once the play store billing setup finishes, the SKU details are requested
 * by calling {@link ProBottomSheet#openProductQuery()}.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    final ProBottomSheet fragment;

    BillingSetupListener(ProBottomSheet fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        fragment.openProductQuery();
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
