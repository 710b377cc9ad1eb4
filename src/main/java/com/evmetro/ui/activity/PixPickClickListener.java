/*
 * Bottom sheet click handler that opens the Pix image picker with nothing preselected, checking
 * camera and storage permissions first on API 23 and later. It empties the status creator's
 * pickedImagePaths list and passes that list to the shared pixBuilder as the preselection. If
 * either permission is missing, it requests both under code 1090 and returns without opening the
 * picker.
 */
package com.evmetro.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class PixPickClickListener implements View.OnClickListener {
    final BaseStatusCreatorActivity pickerActivity;
    final BottomSheetDialog sheet;

    PixPickClickListener(BaseStatusCreatorActivity statusCreatorActivity, BottomSheetDialog dialog) {
        this.pickerActivity = statusCreatorActivity;
        this.sheet = dialog;
    }

    @Override
    public void onClick(View view) {
        this.sheet.dismiss();
        // Clearing before setPreSelectedUrls means picks from an earlier session are not
        // preselected.
        this.pickerActivity.pickedImagePaths.clear();
        this.pickerActivity.pixBuilder.setPreSelectedUrls(this.pickerActivity.pickedImagePaths);
        // Runtime permissions exist only from Android M; below it they are granted at install, so
        // the picker starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.pickerActivity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together even when only one is missing.
                ActivityCompat.requestPermissions(this.pickerActivity.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1090);
                return;
            } else if (this.pickerActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.pickerActivity.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1090);
                return;
            }
        }
        Pix.start(this.pickerActivity.activity, this.pickerActivity.pixBuilder);
    }
}
