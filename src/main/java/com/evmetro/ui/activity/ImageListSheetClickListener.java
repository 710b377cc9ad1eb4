/*
 * Bottom sheet click handler that closes the sheet, then starts ImageListActivity from the status
 * creator screen without asking for a result.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class ImageListSheetClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity activity;
    final BottomSheetDialog sheet;

    ImageListSheetClickListener(BaseStatusCreatorActivity statusCreatorActivity, BottomSheetDialog dialog) {
        this.activity = statusCreatorActivity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        // The Intent's context is the status creator's activity field, while startActivity is
        // called on the status creator itself.
        this.activity.startActivity(new Intent(this.activity.activity, ImageListActivity.class));
    }
}
