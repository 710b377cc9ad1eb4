package com.evmetro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evmetro.constant.BundleKey;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Text row of the create-status sheet: closes the sheet and opens the captions screen for a
 * result, which comes back under request code 234.
 */
class CaptionsOpenClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity activity;
    final BottomSheetDialog sheet;

    CaptionsOpenClickListener(BaseStatusCreatorActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        Intent intent = new Intent().setClassName(this.activity, "com.evmetro.ui.activity.CaptionsViewPagerActivity");
        intent.putExtra(BundleKey.GIVE_RESULT_BACK.toString(), true);
        this.activity.startActivityForResult(intent, 234);
    }
}
