/*
 * Caches the four views of a review row (name, date, text and reviewer image), found once when the
 * holder is built. ReviewAdapter fills them through the getters on each bind.
 */
package com.torletor.basetools.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.R;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    private TextView customerName;
    private TextView date;
    private TextView description;
    private ImageView icon;

    /**
     * The layout must hold reviewerName, reviewDate and reviewText as TextViews and reviewerImage
     * as an ImageView for these casts to succeed.
     */
    public ReviewViewHolder(View itemView) {
        super(itemView);
        this.customerName = (TextView) itemView.findViewById(R.id.reviewerName);
        this.date = (TextView) itemView.findViewById(R.id.reviewDate);
        this.description = (TextView) itemView.findViewById(R.id.reviewText);
        this.icon = (ImageView) itemView.findViewById(R.id.reviewerImage);
    }


    public final TextView getCustomerName() {
        return this.customerName;
    }


    public final TextView getDate() {
        return this.date;
    }

    public final TextView getDescription() {
        return this.description;
    }


    public final ImageView getIcon() {
        return this.icon;
    }
}
