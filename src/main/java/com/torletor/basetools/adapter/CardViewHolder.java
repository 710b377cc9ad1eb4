/*
 * Holds one card row and looks up its title, description and image views once, when the holder is
 * created. CardAdapter's binds then use the stored references instead of searching the view tree
 * each time.
 */
package com.torletor.basetools.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView descView;
    private ImageView imageView;

    /**
     * itemView must come from a layout with card_text and card_desc as TextViews and card_img as
     * an ImageView, since the casts assume those types.
     */
    public CardViewHolder(View itemView) {
        super(itemView);

        View titleItem = itemView.findViewById(R.id.card_text);
        this.titleView = (TextView) titleItem;

        View descItem = itemView.findViewById(R.id.card_desc);
        this.descView = (TextView) descItem;

        View imageItem = itemView.findViewById(R.id.card_img);
        this.imageView = (ImageView) imageItem;
    }

    public final TextView getDescView() {
        return this.descView;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }
}
