package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.h_2;

class ImageListSheetClickListener implements View.OnClickListener {
    final StatusCreatorActivity activity;
    final h_2 sheet;

    ImageListSheetClickListener(StatusCreatorActivity statusCreatorActivity, h_2 dialog) {
        this.activity = statusCreatorActivity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes first, then ImageListActivity opens with no result expected.
        this.sheet.dismiss();
        this.activity.startActivity(new Intent(this.activity.activity, ImageListActivity.class));
    }
}
