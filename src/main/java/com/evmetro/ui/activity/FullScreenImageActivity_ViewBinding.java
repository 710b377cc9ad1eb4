/*
 * Binds the views of FullScreenImageActivity's layout to its fields: the constructor looks up each
 * id inside the given root view and assigns the matching field. Utils.findRequiredViewAsType
 * throws when an id is missing or its view has another type, and it names the quoted field in the
 * message, so the layout must contain all thirteen views. unbind does nothing, so the fields keep
 * their views after it runs.
 */
package com.evmetro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmetro.R;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
    /**
     * The ids come from three different R classes; each must resolve to a view inside source.
     */
    public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.leftTouchView = Utils.findRequiredViewAsType(source, R.id.left_touch_view, "field 'leftTouchView'", RelativeLayout.class);
        target.rightTouchView = Utils.findRequiredViewAsType(source, R.id.right_touch_view, "field 'rightTouchView'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.talrenix.filesharing.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The copy_button id fills downloadImageView, and editStatusImageView fills
        // whatsappStatusButton, matching the @BindView annotations in the activity.
        target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.copy_button, "field 'downloadImageView'", ImageView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareButton'", ImageView.class);
        target.whatsappStatusButton = Utils.findRequiredViewAsType(source, R.id.editStatusImageView, "field 'whatsappStatusButton'", ImageView.class);
        target.whatsappButton = Utils.findRequiredViewAsType(source, R.id.whatsapp_button, "field 'whatsappButton'", ImageView.class);
        target.moreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'moreImageView'", ImageView.class);
        target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.talrenix.filesharing.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.currentPositionTextView = Utils.findRequiredViewAsType(source, R.id.currentPositionTextView, "field 'currentPositionTextView'", TextView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, com.zenteto.R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
