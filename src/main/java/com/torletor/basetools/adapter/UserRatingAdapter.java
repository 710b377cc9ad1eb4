/*
 * Shows a row of user rating screenshots. Each bind hands the UserRating at that position to its
 * holder, which logs the image and asks Glide to load it into the row's ratingImage view. A
 * GlideImageListener attached to the request hides the row's progress bar on success and shows it
 * on failure.
 */
package com.torletor.basetools.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torletor.basetools.R;
import com.torletor.basetools.model.UserRating;

import java.util.ArrayList;
import java.util.List;

public final class UserRatingAdapter extends RecyclerView.Adapter<UserRatingAdapter.UserRatingViewHolder> {

    private List<UserRating> ratings;
    private final Activity context;

    /**
     * The empty list made first is replaced at once by the caller's list, so the adapter reads
     * that list and its size from then on.
     */
    public UserRatingAdapter(Activity context,
                             List<UserRating> appFeatureInfoList) {
        this.ratings = new ArrayList<>();
        this.context = context;
        this.ratings = appFeatureInfoList;
    }

    public UserRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_rating_view, parent, false);
        return new UserRatingViewHolder(view);
    }

    public int getItemCount() {
        return this.ratings.size();
    }

    public void onBindViewHolder(UserRatingViewHolder holder, int position) {
        holder.bindRating(this.ratings.get(position));
    }


    public final class UserRatingViewHolder extends RecyclerView.ViewHolder {
        public UserRatingViewHolder(View itemView) {
            super(itemView);
        }


        public final void bindRating(UserRating rating) {

            // Logs under the tag userScreenImage. A null rating is logged and loaded as null
            // instead of throwing here.
            Log.d("userScreenImage", "setUi: " + (rating != null ? rating.getUserScreenImage() : null));

            RequestBuilder<Drawable> request = Glide.with(UserRatingAdapter.this.context)
                    .load(rating != null ? rating.getUserScreenImage() : null)
                    .listener(new GlideImageListener(this));
            View itemView = this.itemView;
            // The image view is looked up on every bind, since this holder caches no views.
            request.into((ImageView) itemView.findViewById(R.id.ratingImage));
        }

    }
}
