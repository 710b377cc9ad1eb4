package com.torletor.basetools.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torletor.basetools.model.SkuPurchaseModel;
import com.torletor.basetools.adapter.ProFeaturesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Will be triggered when SKU details will be received corresponding to a SKU product ids.
 */
final class SkuDetailsListener implements SkuDetailsResponseListener {
    final ProBottomSheet fragment;

    SkuDetailsListener(ProBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            if (skuDetailsList.size() > 0) {
                ProgressBar progressBar = fragment.getProgressBar();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (fragment.getBillingClient() != null) {
                    ArrayList<SkuPurchaseModel> list = new ArrayList<>();
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        SkuDetails skuDetails = skuDetailsList.get(i);
                        list.add(new SkuPurchaseModel(skuDetails));
                    }
                    BillingClient billingClient = fragment.getBillingClient();
                    fragment.setSelectedPlan((billingClient != null) ?
                            new ProFeaturesAdapter(fragment.getActivity(), list, billingClient) :
                            null);
                    RecyclerView recyclerView = fragment.getRecyclerView();
                    if (recyclerView != null) {
                        recyclerView.setAdapter(fragment.getSelectedPlan());
                    }
                }
            }
        }
    }
}
