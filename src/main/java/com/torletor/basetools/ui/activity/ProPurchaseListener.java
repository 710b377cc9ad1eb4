/*
 * Handles purchase results for the premium purchase fragment. When the result is OK and the list
 * holds at least one purchased item, it acknowledges the purchases, stores the pro flag, opens
 * PaymentSuccessActivity and queries the product details again. A cancelled or timed-out purchase
 * shows the payment failed dialog, and an already owned item shows a toast.
 */
package com.torletor.basetools.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.torletor.basetools.AppConfig;
import com.torletor.basetools.settings.SettingKey;
import app.util2.AppUtils;
import com.torletor.basetools.util.PrefsHelper;

import java.util.List;

import app.premium.PremiumPurchaseFragment;

/**
 * Will be triggered with the result of a purchase after selecting SKU id.
 */
public final class ProPurchaseListener implements PurchasesUpdatedListener {
    final PremiumPurchaseFragment fragment;

    public ProPurchaseListener(PremiumPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // An OK code with a null list, or with no purchased entry, falls through to the checks
        // below. None of those checks match OK, so nothing is shown.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            if (hasCompletedPurchase(list)) {
                acknowledgePurchases(list);
                Context context = fragment.getActivity();
                SettingKey iSProUser = SettingKey.IS_PRO_USER;
                // The flag is written to preferences under the string form of IS_PRO_USER, and
                // also set through AppConfig.setProUser.
                PrefsHelper.putBoolean(context, iSProUser.toString(), true);
                AppConfig.setProUser(true);
                fragment.startActivity(new Intent(fragment.getActivity(),
                        PaymentSuccessActivity.class));
                // Details are queried again after the success screen is started. The return skips
                // the error handling below.
                fragment.queryProductDetails();
                return;
            }
        }
        // Only USER_CANCELED and SERVICE_TIMEOUT show the failure dialog. ITEM_ALREADY_OWNED gets
        // a toast, and every other code produces no message.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED
                || billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            fragment.showPaymentFailedDialog();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            AppUtils.showToast(fragment.getActivity(), "Already Purchased");
        }
    }

    /**
     * Returns true at the first non-null entry in the PURCHASED state. Pending and null entries
     * are skipped, so a list holding only pending purchases returns false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    private void acknowledgePurchases(List<Purchase> list) {
        BillingClient billingClient = fragment.getBillingClient();
        // With no billing client nothing is acknowledged, but the caller still goes on to grant
        // pro status.
        if (billingClient == null) {
            return;
        }
        for (Purchase purchase : list) {
            // Purchases that are already acknowledged are skipped, so only new purchased tokens
            // are sent.
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The acknowledgement result arrives in an empty callback, so its outcome does not
                // change what the caller does next.
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult result) {
                    }
                });
            }
        }
    }
}
