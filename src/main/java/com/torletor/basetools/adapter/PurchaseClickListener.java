package com.torletor.basetools.adapter;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.torletor.basetools.model.RazorPaymentData;

final class PurchaseClickListener implements View.OnClickListener {
    final PlanAdapter.PlanViewHolder holder;

    PurchaseClickListener(PlanAdapter.PlanViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {


        // Selection updates even when no billing flow can start.
        holder.planAdapter.setSelectedIndex(holder.getAdapterPosition());

        // Needs a bound holder, because getAdapterPosition returns -1 once the row is detached.
        RazorPaymentData paymentData = (RazorPaymentData) PlanAdapter.getPlanList(holder.planAdapter).get(holder.getAdapterPosition());
        BillingFlowParams billingFlowParams = null;
        SkuDetails skuDetails;
        if (paymentData != null) {

            skuDetails = paymentData.getSkuDetails();

            if (skuDetails != null) {
                 BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetails);
                    billingFlowParams = builder.build();

            }
        }
        // With no SkuDetails, no activity or no billing client, the click only changes selection.
        if (billingFlowParams != null && PlanAdapter.getActivity(holder.planAdapter) != null) {
            BillingClient billingClient = PlanAdapter.getCachedListener(holder.planAdapter);
            if (billingClient != null) {
                billingClient.launchBillingFlow(PlanAdapter.getActivity(holder.planAdapter), billingFlowParams);
            }
        }


    }
}
