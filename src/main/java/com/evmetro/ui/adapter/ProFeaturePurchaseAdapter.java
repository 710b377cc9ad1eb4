package com.evmetro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import com.evmetro.analytics.AnalyticsReport;
import com.evmetro.model.SkuPurchaseModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import app.util2.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per in-app product. Purchased rows hide the buy button and show the purchase date. Other
 * rows start the billing flow for their own SKU.
 */
public class ProFeaturePurchaseAdapter extends RecyclerView.Adapter<ProFeaturePurchaseAdapter.FeaturePurchaseViewHolder> {

    private List<SkuPurchaseModel> skuDetailsArrayList = new ArrayList<>();
    private Activity context;
    private BillingClient mBillingClient;
    private Animation zoomAnimation;

    public ProFeaturePurchaseAdapter(Activity context, List<SkuPurchaseModel> skuDetailsArrayList, BillingClient billingClient) {
        this.context = context;
        this.skuDetailsArrayList = skuDetailsArrayList;
        this.mBillingClient = billingClient;

        // The animation is loaded only when an activity is given; otherwise rows are bound without
        // it.
        if (context != null)
            zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_80_100);

    }

    @Override
    public int getItemCount() {
        return skuDetailsArrayList.size();
    }


    @Override
    public void onBindViewHolder(final FeaturePurchaseViewHolder viewHolder, int position) {


        if (zoomAnimation != null) {
            try {
                viewHolder.itemView.setAnimation(zoomAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (skuDetailsArrayList != null) {
            SkuPurchaseModel skuPurchaseModel = skuDetailsArrayList.get(position);
            if (skuPurchaseModel != null && skuPurchaseModel.getSkuDetails() != null) {
                final SkuDetails skuDetails = skuPurchaseModel.getSkuDetails();
                String title = skuDetails.getTitle();

                // The title is cut before the first "(". For example, "Remove Ads (Tools)" becomes
                // "Remove Ads " with the trailing space kept.
                if (title != null && title.contains("("))
                    title = skuDetails.getTitle().substring(0, skuDetails.getTitle().indexOf("("));


                viewHolder.txtTitle.setText(title);
                viewHolder.txtPrice.setText(skuDetails.getPrice());

                // Only the last row gets the best seller badge, so which product carries it
                // depends on the order of the list passed in.
                viewHolder.bestSellerTextView.setVisibility((position == (getItemCount() - 1)) ? View.VISIBLE : View.GONE);

                //---handling for already purchased items
                final Purchase purchase = skuPurchaseModel.getPurchase();
                // A row with a purchase never offers the buy button. The date shown comes from the
                // purchase's timestamp.
                if (purchase != null) {
                    viewHolder.buyButton.setVisibility(View.GONE);
                    viewHolder.purchasedTextView.setVisibility(View.VISIBLE);
                    viewHolder.dateTextView.setVisibility(View.VISIBLE);
                    viewHolder.dateTextView.setText(DateFormatter.getDate(Long.valueOf(purchase.getPurchaseTime())));
                } else {
                    viewHolder.buyButton.setVisibility(View.VISIBLE);
                    viewHolder.purchasedTextView.setVisibility(View.GONE);
                    viewHolder.dateTextView.setVisibility(View.GONE);
                }

                //---handling for Savings
                if (title.contains("+") || title.contains("Pro")) {
                    viewHolder.txtSaving.setText((title.contains("+") ? "save 10%" : "save 30%"));
                    viewHolder.savingCardView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.savingCardView.setVisibility(View.GONE);
                }


                //---Buy action
                viewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's product details carry its INAPP type, the product type the
                        // fragment queries.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();

                        //---analytics log for buy now pro feature
                        AnalyticsReport.addEvent(context, "Buy now: " + skuDetails.getSku(), null);
                        //---launch purchase flow
                        mBillingClient.launchBillingFlow(context, billingFlowParams);
                    }
                });

            }
        }

    }


    /**
     * The row is inflated against the parent for layout params but not attached, because
     * RecyclerView attaches it itself.
     */
    @Override
    public FeaturePurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View v1 = inflater.inflate(R.layout.item_pro_features, parent, false);
        FeaturePurchaseViewHolder viewHolder = new FeaturePurchaseViewHolder(v1);
        return viewHolder;
    }


    /**
     * ButterKnife fills these fields in the constructor. Every id must exist in item_pro_features.
     */
    class FeaturePurchaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_price)
        TextView txtPrice;

        @BindView(R.id.buyButton)
        Button buyButton;

        @BindView(R.id.txt_saving)
        TextView txtSaving;

        @BindView(R.id.purchasedTextView)
        TextView purchasedTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.bestSellerTextView)
        TextView bestSellerTextView;

        @BindView(R.id.savingCardView)
        CardView savingCardView;

        public FeaturePurchaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
