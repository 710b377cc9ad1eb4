/*
 * Reuses the shared status screen to list the WhatsApp profile photos folder. It changes the title
 * and hides the filter text, and it starts loading that folder as soon as the screen is created.
 */
package com.evmetro.statussaver;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

public class SavedProfileActivity extends com.evmetro.statussaver.StatusSaverActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("Saved Profile");

        txtFilter.setVisibility(View.GONE);

        currentDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Profile Photos");

        this.loadStatusesAsync(currentDirectory, false);
    }
}
