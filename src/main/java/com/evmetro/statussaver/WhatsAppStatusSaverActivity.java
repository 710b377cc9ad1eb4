package com.evmetro.statussaver;

import android.content.Intent;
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
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. For example, uiMode
        // 33 gives 33 & 48 = 32, which picks black. Night-no and undefined both pick white.
        this.uiNightMode = resources.getConfiguration().uiMode & 48;
        if (this.uiNightMode == 32) {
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
        fragmentTransaction.replace(R.id.fragmentContainer, BaseStatusFragment.Companion.newInstance(), "StatusSaver");
        fragmentTransaction.setTransition(4099);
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
        // finish runs even after super.onBackPressed, so Back always closes the activity, not only
        // the fragment.
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The Up arrow goes through onBackPressed, so it also finishes. The item still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private  int uiNightMode;
}
