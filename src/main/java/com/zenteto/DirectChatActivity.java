/*
 * Hosts the direct-chat fragment inside a container, under an action bar that shows an up arrow
 * and a fixed title. The action bar background is black when the current configuration is in night
 * mode and white otherwise. Back and the up arrow both end in finish, so the activity closes
 * instead of leaving an empty container behind.
 */
package com.zenteto;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.torletor.basetools.ui.activity.BaseActivity;

public final class DirectChatActivity extends BaseActivity {
    /**
     * Holds only the night-mode bits of the configuration, captured once in onCreate.
     */
    private int uiMode;

    /**
     * The default handling runs first, and finish then closes the activity anyway, so a single
     * back press leaves the screen even while the fragment is still on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_layout);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Direct chat with new number");
        }
        Resources resources = getResources();
        // Masking keeps just the night bits, so the result equals UI_MODE_NIGHT_YES only in dark
        // mode; every other value, including undefined, gets the white background.
        uiMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.black)));
            }
        } else {
            androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
            if (supportActionBar3 != null) {
                supportActionBar3.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.white)));
            }
        }
        // The fragment is added to the back stack under the tag "DirectChat", and the transaction
        // is committed at once during onCreate.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, DirectChatFragment.Factory.create(), "DirectChat");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("DirectChat");
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow goes through the same back path, and the item is then passed on to the
            // base class's handling.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
