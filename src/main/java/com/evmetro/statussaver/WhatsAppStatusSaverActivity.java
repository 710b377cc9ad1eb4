/*
 * Shows the WhatsApp status page as a fragment inside a plain host activity. onCreate sets the
 * layout, enables the up arrow and titles the action bar. It colours the bar black in night mode
 * and white otherwise, then commits the page fragment. Back and the up arrow both end the
 * activity, and activity results are passed to the page found by its tag.
 */
package com.evmetro.statussaver;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evmetro.R;
import app.status2.BaseStatusFragment;
import com.torletor.basetools.ui.activity.BaseActivity;

/**
 * Hosts BaseStatusFragment in fragmentContainer, added under the tag "StatusSaver".
 */
public final class WhatsAppStatusSaverActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_layout);
        // The action bar is fetched again before each use and every use is null-checked, so a
        // theme without an action bar just skips the styling.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("WhatsApp Status");
        }


        // Match the action bar background to the current night mode.
        ColorDrawable background;
        Resources resources = this.getResources();
        // For example, uiMode 33 masks to UI_MODE_NIGHT_YES, which picks black. Night-no and
        // undefined both pick white.
        this.uiNightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (this.uiNightMode == Configuration.UI_MODE_NIGHT_YES) {
            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                background = new ColorDrawable(ContextCompat.getColor(this, android.R.color.black));
                actionBar.setBackgroundDrawable(background);
            }
        } else {
            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                background = new ColorDrawable(ContextCompat.getColor(this, android.R.color.white));
                actionBar.setBackgroundDrawable(background);
            }
        }

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever sits in fragmentContainer, and this tag is the one that
        // onActivityResult later searches for.
        fragmentTransaction.replace(R.id.fragmentContainer, BaseStatusFragment.Companion.newInstance(), "StatusSaver");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Because the transaction is on the back stack, the first back press pops it, and
        // onBackPressed then finishes the activity anyway.
        fragmentTransaction.addToBackStack("StatusSaver");
        fragmentTransaction.commit();
    }

    /** The page's folder grant (request 123) comes back here: hand it on, as SpaceHomeActivity does. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentByTag("StatusSaver");
        if (page != null) page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after super has handled back, so one press always closes the screen, even
        // when super only popped the fragment.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back, and the call still falls through to super for the
            // return value.
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Written in onCreate from the masked uiMode and read there only to choose the bar colour.
     */
    private  int uiNightMode;
}
