/*
 * Shows a screen with a toolbar titled "GIF" and a subtitle, and makes the toolbar's up arrow
 * behave like the Back key.
 */
package com.evmetro.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.evmetro.R;

public class GIFActivity  extends BaseToolsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gfycat_sdk_sample);
        Toolbar toolbar=    (Toolbar)       findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow only appears once this is enabled; the navigation listener below sends its
        // click to onBackPressed rather than relying on a parent activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setStatusBarColor(R.color.colorPrimaryDark);
        getSupportActionBar().setTitle("GIF");
        getSupportActionBar().setSubtitle("Share gif of your mood");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
