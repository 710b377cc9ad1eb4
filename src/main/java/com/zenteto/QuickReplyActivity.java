/*
 * Hosts QuickReplyFragment below a custom search toolbar. onCreate installs SearchAnimationToolbar
 * as the action bar and colours it black or white from the night-mode bits of the configuration.
 * It then adds a new fragment as the toolbar's search listener, with a back-stack entry, and saves
 * "quickReply" = "true" through RatingManager. The search menu item opens the toolbar's search.
 * Back closes an open search first and otherwise leaves the screen.
 */
package com.zenteto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.campaign.RatingManager;
import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.torletor.basetools.ui.activity.BaseActivity;

public final class QuickReplyActivity extends BaseActivity {

    /**
     * Holds uiMode masked with 48; only the value 32 selects the black action bar, and any other
     * value gets white.
     */
    private int nightMode;
    /**
     * Null until onCreate assigns it, which is why onBackPressed checks it before use.
     */
    private SearchAnimationToolbar toolbar;

    @Override
    public void onBackPressed() {
        AnalyticsLogger.logEvent(this, AnalyticsEvent.QuickReplyActivityBackBtnClicked.name(), null);
        // An open search closes first; the screen stays.
        if (toolbar != null && toolbar.closeSearch()) {
            return;
        }
        // The fragment was added to the back stack, so this call may only pop it; the finish call
        // after it closes the activity anyway, so one back press outside search leaves the screen.
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_layout);
        toolbar = findViewById(R.id.quickReplyToolbar);
        // Must come before the getSupportActionBar calls below, which return the action bar this
        // call installs.
        toolbar.setSupportActionBar(this);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar supportActionBar1 = this.getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setTitle("Quick Reply");
        }

        Resources resource = this.getResources();
        // night-mode bits of uiMode; 32 means dark theme
        this.nightMode = resource.getConfiguration().uiMode & 48;
        ActionBar supportActionBar2;
        ColorDrawable colorDrawable;
        if (this.nightMode == 32) {
            supportActionBar2 = this.getSupportActionBar();
            if (supportActionBar2 != null) {
                colorDrawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.black));
                supportActionBar2.setBackgroundDrawable(colorDrawable);
            }
        } else {
            supportActionBar2 = this.getSupportActionBar();
            if (supportActionBar2 != null) {
                colorDrawable = new ColorDrawable(ContextCompat.getColor(this, android.R.color.white));
                supportActionBar2.setBackgroundDrawable(colorDrawable);
            }
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        QuickReplyFragment fragment = QuickReplyFragment.Companion.newInstance();
        // The fragment hears the toolbar's search.
        toolbar.setOnSearchQueryChangedListener(fragment);
        transaction.replace(R.id.fragmentContainer, fragment, "quickReply");
        transaction.setTransition(4099);
        // This entry is what super.onBackPressed pops, which is why onBackPressed also calls
        // finish.
        transaction.addToBackStack("quickReply");
        transaction.commit();


        RatingManager ratingManager = new RatingManager();
        Context applicationContext = this.getApplicationContext();
        // Saved on every creation of this screen, so the stored value stays "true" once set.
        ratingManager.saveKeyValue(applicationContext, "quickReply", "true");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared search menu also has a select-all item, which has no use on this screen.
        menu.findItem(R.id.action_select_all).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            toolbar.openSearch();
            // Returning true consumes the item, so super never sees the search action.
            return true;
        }
        // An item with this raw id goes through onBackPressed, so it gets the same analytics event
        // and search-closing step as the back key.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


}
