/*
 * Click handler that closes one bottom sheet dialog when its view is tapped.
 */
package com.evmetro.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetDismissClickListener implements View.OnClickListener {
    final BottomSheetDialog sheet;

    /**
     * The StatusCreatorActivity argument is not stored; only the dialog is kept.
     */
    BottomSheetDismissClickListener(StatusCreatorActivity statusCreatorActivity, BottomSheetDialog dialog) {
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
    }
}
