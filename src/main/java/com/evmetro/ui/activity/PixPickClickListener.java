package com.evmetro.ui.activity;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class PixPickClickListener implements View.OnClickListener {
    final StatusCreatorActivity pickerActivity;
    final BottomSheetDialog sheet;

    PixPickClickListener(StatusCreatorActivity statusCreatorActivity, BottomSheetDialog dialog) {
        this.pickerActivity = statusCreatorActivity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes and the earlier selection is cleared before the picker gets the list,
        // so each pick starts empty.
        this.sheet.dismiss();
        this.pickerActivity.allPaths.clear();
        this.pickerActivity.picker.q(this.pickerActivity.allPaths);
        // Runtime permissions exist only from API 23. If either is missing, both are requested
        // under code 1090 and the picker does not open; a later tap opens it once both are
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.pickerActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                ActivityCompat.requestPermissions(this.pickerActivity.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1090);
                return;
            } else if (this.pickerActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this.pickerActivity.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1090);
                return;
            }
        }
        StatusCreatorActivity statusCreatorActivity = this.pickerActivity;
        Pix.U0((FragmentActivity) statusCreatorActivity.activity, statusCreatorActivity.picker);
    }
}
