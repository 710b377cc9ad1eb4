/*
 * Shows a font-style fragment in a container, under an action bar with an up arrow, a fixed title,
 * and a background colour chosen by the night-mode setting. onCreate sets up the bar and then
 * commits the fragment to the back stack. Back and the up arrow both pop that fragment and then
 * finish the activity.
 */
package com.evmetro.downloadablefonts;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evmetro.R;
import app.prinenor.FontStyleFragment;
import com.torletor.basetools.ui.activity.BaseActivity;

public final class FunnyTextMessagesActivity extends BaseActivity {
    /**
     * Set in onCreate and read only there.
     */
    private int nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar colorActionBar;
        ColorDrawable colorDrawable;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_layout);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar may return null, for example with a theme that has no action bar, so
        // each use is guarded.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle("Funny Text Message");
        }
        Resources resources = getResources();
        // Masking keeps only the night bits of uiMode, so the result is compared against
        // UI_MODE_NIGHT_YES and any other value, including undefined, gets the white bar.
        this.nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (this.nightMode == Configuration.UI_MODE_NIGHT_YES) {
            ActionBar themedActionBar = getSupportActionBar();
            if (themedActionBar != null) {
                colorDrawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.black));
                colorActionBar = themedActionBar;
                colorActionBar.setBackgroundDrawable(colorDrawable);
            }
        } else {
            ActionBar themedActionBar = getSupportActionBar();
            if (themedActionBar != null) {
                colorDrawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.white));
                colorActionBar = themedActionBar;
                colorActionBar.setBackgroundDrawable(colorDrawable);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new fragment instance is created on every onCreate, and the tag "FunnyMessage"
        // identifies it in the fragment manager.
        transaction.replace(R.id.fragmentContainer, FontStyleFragment.Companion.newInstance(), "FunnyMessage");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Because the fragment is on the back stack, a plain back press would only pop it and
        // leave an empty container.
        transaction.addToBackStack("FunnyMessage");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the fragment entry and finish then closes the activity, so one press leaves
        // the screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow goes through the same path, so it also finishes; the superclass result
            // is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
