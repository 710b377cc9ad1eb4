package com.evmetro.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import app.util2.AppUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for an image loaded by URL. It saves the bitmap through AppUtils.saveBitmap and
 * opens the photo editor with the returned uri, as a string, as the status image extra.
 */
class ImageTargetStarter extends SimpleTarget<Bitmap> {

    final BaseToolsActivity hostActivity;

    ImageTargetStarter(BaseToolsActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        hostActivity.startActivity(new Intent(hostActivity.activity, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_image_for_status.toString(), String.valueOf(AppUtils.saveBitmap(hostActivity.activity, bitmap))));

    }
}
