/*
 * Fills a FeedViewHolder's view fields from an inflated item_post row. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding and calls
 * this constructor. The constructor assigns each field directly, so those fields cannot be
 * private. Utils.findRequiredViewAsType looks up each id in the row and throws an exception naming
 * the quoted field if the view is missing or of another type, so the layout and these ids must
 * match.
 */
package com.evmetro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmetro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrendingFeedAdapter$FeedViewHolder_ViewBinding implements Unbinder {

    /**
     * The assignments are independent of one another, so their order does not matter; any new
     * bound field in FeedViewHolder needs a matching line here.
     */
    public TrendingFeedAdapter$FeedViewHolder_ViewBinding(TrendingFeedAdapter.FeedViewHolder feedViewHolder, View view) {
        feedViewHolder.profileCircularImageView = Utils.findRequiredViewAsType(view, R.id.profile_circular_image_view, "field 'profileCircularImageView'", CircleImageView.class);
        feedViewHolder.nameTextView = Utils.findRequiredViewAsType(view, com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.nameTextView, "field 'nameTextView'", TextView.class);
        feedViewHolder.subtitleTextView = Utils.findRequiredViewAsType(view, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
        feedViewHolder.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        feedViewHolder.imageViewImageMedia = Utils.findRequiredViewAsType(view, R.id.imageViewImageMedia, "field 'imageViewImageMedia'", ImageView.class);
        feedViewHolder.playImageView = Utils.findRequiredViewAsType(view, R.id.playImageView, "field 'playImageView'", ImageView.class);
        feedViewHolder.playCardView = Utils.findRequiredViewAsType(view, R.id.playCardView, "field 'playCardView'", CardView.class);
        feedViewHolder.more2ImageView = Utils.findRequiredViewAsType(view, R.id.more2ImageView, "field 'more2ImageView'", ImageView.class);
        feedViewHolder.likeImageView = Utils.findRequiredViewAsType(view, R.id.likeImageView, "field 'likeImageView'", ImageView.class);
        feedViewHolder.likeCountTextView = Utils.findRequiredViewAsType(view, R.id.likeCountTextView, "field 'likeCountTextView'", TextView.class);
        feedViewHolder.likeLayout = Utils.findRequiredViewAsType(view, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
        feedViewHolder.favImageView = Utils.findRequiredViewAsType(view, R.id.favImageView, "field 'favImageView'", ImageView.class);
        feedViewHolder.favCountTextView = Utils.findRequiredViewAsType(view, R.id.favCountTextView, "field 'favCountTextView'", TextView.class);
        feedViewHolder.favLayout = Utils.findRequiredViewAsType(view, R.id.fav_layout, "field 'favLayout'", LinearLayout.class);
        feedViewHolder.infoLayout = Utils.findRequiredViewAsType(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        feedViewHolder.saveImageView = Utils.findRequiredViewAsType(view, R.id.saveImageView, "field 'saveImageView'", ImageView.class);
        feedViewHolder.shareImageView = Utils.findRequiredViewAsType(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
        feedViewHolder.whastappShareImageView = Utils.findRequiredViewAsType(view, R.id.whastappShareImageView, "field 'whastappShareImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // nothing is held by this binding
    }
}
