/*
 * Purchase listener for BaseActivity. When the billing result is OK and the list contains at least
 * one non-null purchase in the PURCHASED state, it logs the event and marks the activity as a pro
 * user. Any other result leaves the activity as it was.
 */
package com.torletor.basetools.ui.activity;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final BaseActivity activity;

    PurchaseUpdateListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null
                && hasCompletedPurchase(list)) {
            Log.d("Billing ", "onPurchasesUpdated Pro User");
            activity.setProUser(true);
        }
        else {
            billingResult.getResponseCode();
        }
    }

    /**
     * Stops at the first purchased entry. An empty list, or one with only pending or null entries,
     * returns false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }
}
