/*
 * Bottom sheet click handler that closes the sheet, then opens CaptionsViewPagerActivity for a
 * result from the status creator screen.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evmetro.constant.BundleKey;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class CaptionsSheetClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity activity;
    final BottomSheetDialog sheet;

    CaptionsSheetClickListener(BaseStatusCreatorActivity statusCreatorActivity, BottomSheetDialog dialog) {
        this.activity = statusCreatorActivity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        // The activity field of the status creator serves as the Intent's context, while
        // startActivityForResult runs on the status creator itself.
        Intent intent = new Intent(this.activity.activity, CaptionsViewPagerActivity.class);
        intent.putExtra(BundleKey.GIVE_RESULT_BACK.toString(), true);
        // The reply reaches the status creator's onActivityResult with request code 234, so that
        // handler has to match this number.
        this.activity.startActivityForResult(intent, 234);
    }
}
