/*
 * Starts a Google Play purchase when a plan row is clicked. It marks the row selected in
 * PlanAdapter and takes the product details stored in that row's RazorPaymentData. When the
 * activity and billing client are available, it launches the billing flow for that single product.
 */
package com.torletor.basetools.adapter;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.torletor.basetools.model.RazorPaymentData;

import java.util.Collections;

import app.adapters.PlanAdapter;

public final class PurchaseClickListener implements View.OnClickListener {
    final PlanAdapter planAdapter;
    final PlanAdapter.PlanViewHolder holder;

    public PurchaseClickListener(PlanAdapter planAdapter, PlanAdapter.PlanViewHolder holder) {
        this.planAdapter = planAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {


        // The selection is updated first, so the row is marked even when no purchase can be
        // launched.
        planAdapter.setSelectedPosition(holder.getAdapterPosition());

        RazorPaymentData paymentData = planAdapter.getPayments().get(holder.getAdapterPosition());
        BillingFlowParams billingFlowParams = null;
        ProductDetails skuDetails;
        if (paymentData != null) {

            skuDetails = paymentData.getSkuDetails();

            if (skuDetails != null) {
                 BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    // Wraps the one product in a singleton list, since the builder takes a list of
                    // product entries.
                    builder.setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build()));
                    billingFlowParams = builder.build();

            }
        }
        // Missing payment data, missing product details, no activity or no billing client each end
        // the click with only the selection changed.
        if (billingFlowParams != null && planAdapter.getActivity() != null) {
            BillingClient billingClient = planAdapter.getPurchaseClient();
            if (billingClient != null) {
                billingClient.launchBillingFlow(planAdapter.getActivity(), billingFlowParams);
            }
        }


    }
}
