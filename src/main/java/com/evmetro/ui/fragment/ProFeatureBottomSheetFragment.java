package com.evmetro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.model.SkuPurchaseModel;
import com.evmetro.ui.adapter.ProFeaturePurchaseAdapter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the in-app products. It owns the billing client and rebuilds the list after
 * setup and after every purchase update.
 */
public class ProFeatureBottomSheetFragment extends BottomSheetDialogFragment implements PurchasesUpdatedListener {


    ProgressBar progressBar;
    RecyclerView recyclerView;

    public BillingClient mBillingClient;

    /**
     * The arguments bundle is always empty.
     */
    public static ProFeatureBottomSheetFragment newInstance() {
        Bundle args = new Bundle();
        ProFeatureBottomSheetFragment fragment = new ProFeatureBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_dialog_whatstools_pro, container, false);
    }

    /**
     * Any purchase update, whatever its response code, re-queries products and purchases, so a
     * newly bought row switches to its purchased state.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        checkSku();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(com.evmetro.R.id.progress_bar);
        recyclerView = view.findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.recycler_view);

        try {
            progressBar.setVisibility(View.VISIBLE);
            // This fragment is the purchase listener, so it must be set on the builder before the
            // client connects.
            mBillingClient = BillingClient.newBuilder(getActivity()).setListener(this).build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Only an OK setup loads products. Any other code leaves the progress bar
                    // showing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        checkSku();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect only hides the progress bar. No reconnect is attempted here.
                    progressBar.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * The six ids are queried as in-app products. Ids the store does not return simply get no row.
     */
    private void checkSku() {
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("advance_chat_report");
        skuList.add("ad_removal_for_talrenix");
        skuList.add("advance_chat_report_remove_ads");
        skuList.add("automatic_forwarding");
        skuList.add("forward_automatically_to_all_contacts_500");
        skuList.add("unlock_all_whatstools_pro_features");
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A null or empty result leaves the progress bar showing and sets no adapter.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    if (mBillingClient != null) {
                        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                        if (purchasesResult != null) {
                            List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                            // A null purchase list sets no adapter, even when product details came
                            // back.
                            if (purchasesList != null) {
                                List<SkuPurchaseModel> skuPurchaseModelList = new ArrayList<>();
                                for (int i = 0; i < skuDetailsList.size(); i++) {
                                    SkuPurchaseModel skuPurchaseModel = new SkuPurchaseModel(skuDetailsList.get(i));
                                    // There is no break, so if several purchases share a SKU, the
                                    // last one is kept.
                                    for (int j = 0; j < purchasesList.size(); j++) {
                                        if (skuDetailsList.get(i).getSku().equals(purchasesList.get(j).getSku())) {
                                            skuPurchaseModel.setPurchase(purchasesList.get(j));
                                        }
                                    }
                                    skuPurchaseModelList.add(skuPurchaseModel);
                                }
                                // Each call installs a new adapter, so the list is always rebuilt
                                // from the latest query.
                                ProFeaturePurchaseAdapter featurePurchaseAdapter = new ProFeaturePurchaseAdapter(getActivity(), skuPurchaseModelList, mBillingClient);
                                recyclerView.setAdapter(featurePurchaseAdapter);
                            }
                        }
                    }
                }
            }
        });
    }
}
