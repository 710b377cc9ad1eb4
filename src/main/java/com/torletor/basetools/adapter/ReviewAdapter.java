/*
 * Shows customer reviews from a list of Review objects. Each bind copies the name, text and date
 * into a ReviewViewHolder's cached views and has Glide load the reviewer's image into its icon.
 * The list is held as passed, so the item count follows its current size.
 */
package com.torletor.basetools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torletor.basetools.R;
import com.torletor.basetools.model.Review;

import java.util.ArrayList;

public final class ReviewAdapter extends RecyclerView.Adapter<ReviewViewHolder> {

    private final Context context;
    private final ArrayList<Review> reviewList;

    public ReviewAdapter(Context context, ArrayList<Review> reviewList) {
        this.context = context;
        this.reviewList = reviewList;
    }

    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
        return new ReviewViewHolder(view);
    }

    public int getItemCount() {
        return this.reviewList.size();
    }

    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        Review review = this.reviewList.get(position);

        holder.getCustomerName().setText(review.getName());
        holder.getDescription().setText(review.getReview());
        holder.getDate().setText(review.getDate());
        // Glide is tied to the adapter's context. Loading into the same ImageView replaces any
        // request still pending from a recycled row's earlier bind.
        Glide.with(context).load(review.getImage()).into(holder.getIcon());

    }
}
