package com.evmetro.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.h_2;

/**
 * Only closes the sheet. The activity argument is ignored.
 */
class BottomSheetDismissClickListener implements View.OnClickListener {
    final h_2 sheet;

    BottomSheetDismissClickListener(StatusCreatorActivity statusCreatorActivity, h_2 dialog) {
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
