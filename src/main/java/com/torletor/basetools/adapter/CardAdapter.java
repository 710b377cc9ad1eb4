/*
 * Feeds a RecyclerView with cards built from three parallel lists: a title, a description and an
 * image resource for each position. Each bind fills the holder's cached views and then shows a
 * lock or unlock badge based on AppState.isProUser(). For non-pro users it also swaps the last
 * card's body for a "more features" image. The pro check runs at bind time, so a change in status
 * shows only on views that are bound afterwards.
 */
package com.torletor.basetools.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.AppState;
import com.torletor.basetools.R;

import java.util.ArrayList;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {

    private List<String> titles = new ArrayList<>();
    private List<String> descriptions = new ArrayList<>();
    private List<Integer> imageIds = new ArrayList<>();

    /**
     * Keeps the caller's lists as given. desc and img_id must hold at least as many entries as
     * title, because the item count comes from titles alone while binding indexes all three lists
     * by the same position.
     */
    public CardAdapter(List<String> title, List<String> desc,
                       List<Integer> img_id) {
        this.titles = title;
        this.descriptions = desc;
        this.imageIds = img_id;
    }

    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_template, parent, false);
        return new CardViewHolder(view);
    }

    public int getItemCount() {
        return this.titles.size();
    }

    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.getTitleView().setText(titles.get(position));
        holder.getDescView().setText(descriptions.get(position));
        holder.getImageView().setImageResource(imageIds.get(position));

        LinearLayout unlockLayout = (LinearLayout) holder.itemView.findViewById(R.id.unlockTv);
        // Recycled holders reuse their views, so the badge row is made visible again on every
        // bind.
        unlockLayout.setVisibility(View.VISIBLE);

        // Both branches set the text, icon and colour, so a recycled holder never keeps the badge
        // from its other state.
        if (AppState.isProUser()) {
            ((TextView) holder.itemView.findViewById(R.id.unlockLockTv)).setText("Unlocked");
            ((ImageView) holder.itemView.findViewById(R.id.lockedIcon)).setImageResource(R.drawable.unlock);
            ((TextView) holder.itemView.findViewById(R.id.unlockLockTv)).setTextColor(Color.parseColor("#21CD5B"));

        } else {

            ((TextView) holder.itemView.findViewById(R.id.unlockLockTv)).setText("Locked");
            ((ImageView) holder.itemView.findViewById(R.id.lockedIcon)).setImageResource(R.drawable.ic_baseline_lock_24);
            ((TextView) holder.itemView.findViewById(R.id.unlockLockTv)).setTextColor(Color.parseColor("#999999"));
        }


        // Only the last position differs, and only for non-pro users. With five titles, position 4
        // hides card_view (8 is View.GONE) and shows moreFeatureImage (0 is View.VISIBLE).
        // Positions 0 to 3, and every position for a pro user, do the reverse. Both branches set
        // both views so a recycled holder never carries over the other layout.
        if (AppState.isProUser() || position != getItemCount() - 1) {
            ConstraintLayout cardView = (ConstraintLayout) holder.itemView.findViewById(R.id.card_view);
            cardView.setVisibility(0);
            ImageView moreFeatureImage = (ImageView) holder.itemView.findViewById(R.id.moreFeatureImage);
            moreFeatureImage.setVisibility(8);
        } else {
            ConstraintLayout cardView = (ConstraintLayout) holder.itemView.findViewById(R.id.card_view);
            cardView.setVisibility(8);
            ImageView moreFeatureImage = (ImageView) holder.itemView.findViewById(R.id.moreFeatureImage);
            moreFeatureImage.setVisibility(0);
        }
    }
}
