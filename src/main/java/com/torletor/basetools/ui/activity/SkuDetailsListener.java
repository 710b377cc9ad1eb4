/*
 * Turns the product details returned by the billing library into the purchase fragment's plan
 * list. A non-empty list hides the progress bar, wraps each ProductDetails in a RazorPaymentData,
 * builds a PlanAdapter with the fragment's billing client and attaches it to the recycler view.
 * The decision rests on the list alone rather than on the response code. A null or empty list
 * leaves the screen exactly as it was.
 */
package com.torletor.basetools.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.torletor.basetools.model.RazorPaymentData;

import app.adapters.PlanAdapter;
import app.premium.PremiumPurchaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Will be triggered when SKU details will be received corresponding to a SKU product ids.
 */
public final class SkuDetailsListener implements ProductDetailsResponseListener {
    final PremiumPurchaseFragment fragment;

    public SkuDetailsListener(PremiumPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            if (skuDetailsList.size() > 0) {
                // The progress bar is hidden before the billing client check, so it disappears
                // even when no adapter is built.
                ProgressBar progressBar = fragment.getProgressBar();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Without a billing client, no plans are wrapped and the recycler view keeps its
                // previous adapter.
                if (fragment.getBillingClient() != null) {
                    ArrayList<RazorPaymentData> list = new ArrayList<>();
                    // Each ProductDetails gets its own wrapper, in the order returned. For
                    // example, three products give a list of three wrappers.
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        ProductDetails skuDetails = skuDetailsList.get(i);
                        RazorPaymentData data = new RazorPaymentData();
                        data.setSkuDetails(skuDetails);
                        list.add(data);
                    }
                    BillingClient billingClient = fragment.getBillingClient();
                    // The adapter is stored on the fragment first, and the recycler view then
                    // reads it back through getAdapter.
                    fragment.setAdapter((billingClient != null) ?
                            new PlanAdapter(fragment.getActivity(), list, billingClient) :
                            null);
                    RecyclerView recyclerView = fragment.getRecyclerView();
                    // If the recycler view is not available, the adapter is still kept on the
                    // fragment but is not attached to any view.
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.getAdapter());
                    }
                }
            }
        }
    }
}
