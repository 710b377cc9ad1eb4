package com.evmetro.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmetro.constant.BundleKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import app.util2.AppUtils;

/**
 * Glide target for the image-URL result in StatusCreatorActivity. The bitmap handed to b is
 * written out with AppUtils.saveBitmapToUri and then opened in PhotoEditorImageActivity.
 */
class ShareBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final StatusCreatorActivity activity;

    ShareBitmapTarget(StatusCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // This uses the same extra key as the picker path in onActivityResult, so the editor
        // receives a picture location from either source.
        activity.startActivity(new Intent(activity.activity, PhotoEditorImageActivity.class).putExtra(BundleKey.get_image_for_status.toString(), AppUtils.saveBitmapToUri(activity.activity, resource)));
    }
}
