/*
 * Lists plan features as HTML-formatted rows, each with a tick icon whose look depends on the plan
 * name given at construction. Each holder saves the tick drawable its layout starts with, so a
 * bind can restore the tick after a recycled row showed a cross. With no plan name, only the text
 * is set.
 */
package com.torletor.basetools.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.R;

import java.util.List;

public final class PremiumFeatureAdapter extends RecyclerView.Adapter<PremiumFeatureAdapter.FeatureViewHolder> {

    private final String planName;
    private final Activity context;
    private final List<String> features;

    /**
     * Passes a null plan name, so rows keep whatever tick image their layout or a previous bind
     * left.
     */
    public PremiumFeatureAdapter(Activity context, List<String> features) {
        this(null, context, features);
    }

    public PremiumFeatureAdapter(String planName, Activity context, List<String> features) {
        this.planName = planName;
        this.context = context;
        this.features = features;
    }

    @Override
    public PremiumFeatureAdapter.FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_premium_feature, parent, false);
        return new PremiumFeatureAdapter.FeatureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public void onBindViewHolder(PremiumFeatureAdapter.FeatureViewHolder holder, int position) {
        String feature = features.get(position);

        // The switch matches exact, case-sensitive strings: "basic", "essential" and "Gold". Any
        // other name leaves the icon unchanged.
        if (planName != null) {
            switch (planName) {
                case "basic":
                    // For basic, positions 0 to 2 get ticks and position 3 onward gets the close
                    // icon. With eight features, rows 3 to 7 show the cross.
                    if (position > 2) {
                        ((ImageView) holder.itemView.findViewById(R.id.tickImageView)).setImageResource(R.drawable.ic_baseline_close_24);
                    } else {
                        ((ImageView) holder.itemView.findViewById(R.id.tickImageView)).setImageDrawable(holder.tickDrawable);
                    }
                    break;
                case "essential":
                    // For essential, positions 0 to 9 get ticks and position 10 onward gets the
                    // cross.
                    if (position > 9) {
                        ((ImageView) holder.itemView.findViewById(R.id.tickImageView)).setImageResource(R.drawable.ic_baseline_close_24);
                    } else {
                        ((ImageView) holder.itemView.findViewById(R.id.tickImageView)).setImageDrawable(holder.tickDrawable);
                    }
                    break;
                case "Gold":
                    ImageView tickImage = (ImageView) holder.itemView.findViewById(R.id.tickImageView);
                    // 8 is View.GONE. No branch makes the icon visible again, which holds because
                    // planName is fixed for the adapter's life.
                    tickImage.setVisibility(8);
                    break;
            }
        }

        TextView featureText = (TextView) holder.itemView.findViewById(R.id.featureTextView);
        // Html.fromHtml turns markup in the feature string into styled text, so tags render
        // instead of printing.
        featureText.setText(Html.fromHtml(feature));
    }

    // Feature ViewHolder inner class
    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        private final Drawable tickDrawable;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            // Read from the freshly inflated layout before any bind replaces the image, so it is
            // the layout's original tick.
            tickDrawable = ((ImageView) itemView.findViewById(R.id.tickImageView)).getDrawable();
        }
    }

}
