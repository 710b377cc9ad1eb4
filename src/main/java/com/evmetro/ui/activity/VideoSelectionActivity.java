/*
 * Hosts VideoSelectionFragment in a single container, under an up arrow and the title "Video
 * Split". The action bar turns black in night mode and white otherwise. onCreate places the
 * fragment with a transaction that is added to the back stack. Back and up presses both go through
 * onBackPressed, which lets super pop that transaction and then finishes the activity, so one
 * press leaves the screen instead of showing an empty container.
 */
package com.evmetro.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evmetro.R;
import app.status2.VideoSelectionFragment;
import com.torletor.basetools.ui.activity.BaseActivity;

public final class VideoSelectionActivity extends BaseActivity {

    /**
     * Holds only the night-mode bits of uiMode and is read once, in onCreate.
     */
    private int currentUiMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_layout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Video Split");
        }

        Resources resources = getResources();
        // Masking keeps only the night-mode bits of uiMode, so the comparison below
        // ignores the device-type bits.
        currentUiMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentUiMode == Configuration.UI_MODE_NIGHT_YES) {
            ActionBar actionBarForDrawable = getSupportActionBar();
            if (actionBarForDrawable != null) {
                actionBarForDrawable.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.black)));
            }
        } else {
            ActionBar actionBarForLightDrawable = getSupportActionBar();
            if (actionBarForLightDrawable != null) {
                actionBarForLightDrawable.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.white)));
            }
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        // "VideoSplit" serves as both the fragment tag and the back stack entry name.
        beginTransaction.replace(R.id.fragmentContainer, VideoSelectionFragment.Companion.newInstance(), "VideoSplit");
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        beginTransaction.addToBackStack("VideoSplit");
        beginTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is routed through onBackPressed so it closes the screen the same way as the system
        // back button; the item still falls through to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Without finish, the first back press would only pop the fragment transaction and leave
        // the empty layout on screen.
        finish();
    }
}
