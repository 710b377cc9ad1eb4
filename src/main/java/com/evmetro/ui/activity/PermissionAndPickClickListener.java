package com.evmetro.ui.activity;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Camera/gallery row of the create-status sheet: closes the sheet, then opens the picker with the
 * activity's options once camera and storage are granted (else asks for both under 1090).
 */
class PermissionAndPickClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity activity;
    final BottomSheetDialog sheet;

    PermissionAndPickClickListener(BaseStatusCreatorActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        if (Build.VERSION.SDK_INT >= 23
                && (this.activity.checkSelfPermission("android.permission.CAMERA") != 0
                || this.activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0)) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1090);
            return;
        }
        Pix.start(this.activity, this.activity.pixBuilder);
    }
}
