/*
 * Closes the bottom sheet it was built with when the bound view is clicked; the activity argument
 * is accepted but not stored.
 */
package com.evmetro.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DismissOnClickListener implements View.OnClickListener {

    final BottomSheetDialog dialog;

    DismissOnClickListener(BaseStatusCreatorActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
