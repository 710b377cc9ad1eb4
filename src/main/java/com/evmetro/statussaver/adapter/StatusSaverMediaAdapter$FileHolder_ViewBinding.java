/*
 * Fills a media tile holder's view fields with the views that have matching IDs inside one row
 * view, and sets them back to null on unbind. The constructor does all the lookups at once, so
 * every field is set before the holder attaches its listeners.
 */
package com.evmetro.statussaver.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmetro.R;

public class StatusSaverMediaAdapter$FileHolder_ViewBinding implements Unbinder {
    /**
     * Set back to null on the first unbind, which makes any later unbind call do nothing.
     */
    private StatusSaverMediaAdapter.FileHolder target;

    public StatusSaverMediaAdapter$FileHolder_ViewBinding(StatusSaverMediaAdapter.FileHolder target, View source) {
        this.target = target;
        // Each lookup is required, so the row layout must contain every one of these IDs; the
        // quoted field name only serves to describe a missing view.
        target.imageViewImageMedia = Utils.findRequiredViewAsType(source, R.id.imageViewImageMedia, "field 'imageViewImageMedia'", ImageView.class);
        target.videoPlayIconImageView = Utils.findRequiredViewAsType(source, R.id.playImageView, "field 'videoPlayIconImageView'", ImageView.class);
        target.videoItemText = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'videoItemText'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mainLayout'", ConstraintLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // This ID comes from a different resource class than the others, matching the @BindView on
        // the holder's time field.
        target.timeTextView = Utils.findRequiredViewAsType(source, com.zenteto.R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.downloadedImageView, "field 'downloadImageView'", ImageView.class);
        target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", CheckBox.class);
        // No type is given here, so the shadow is kept as a plain View.
        target.shadowBackground = Utils.findRequiredView(source, R.id.shadowBackground, "field 'shadowBackground'");
    }

    @Override
    public void unbind() {
        StatusSaverMediaAdapter.FileHolder target = this.target;
        if (target == null) {
            return;
        }
        // The target is cleared before its fields, so a repeated unbind stops at the null check
        // above.
        this.target = null;
        target.imageViewImageMedia = null;
        target.videoPlayIconImageView = null;
        target.videoItemText = null;
        target.mainLayout = null;
        target.frameLayout = null;
        target.timeTextView = null;
        target.downloadImageView = null;
        target.shareImageView = null;
        target.radioButton = null;
        target.shadowBackground = null;
    }
}
