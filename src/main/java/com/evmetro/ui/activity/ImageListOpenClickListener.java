package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Trending-image row of the create-status sheet: closes the sheet and opens ImageListActivity.
 */
class ImageListOpenClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity activity;
    final BottomSheetDialog sheet;

    ImageListOpenClickListener(BaseStatusCreatorActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        this.activity.startActivity(new Intent(this.activity, ImageListActivity.class));
    }
}
