/*
 * A contact list screen built on ContactSelectionActivity with selection turned on and titled
 * Manage Contact. Back is handled in steps. The search toolbar gets the first chance, and if it
 * does not take the press, an active multi-selection is cleared and the title restored. Only after
 * that does the screen close. At creation the add-contact button appears only on API 23 and above,
 * and the refresh action is kept in the overflow menu.
 */
package com.zenteto;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;

import java.util.HashMap;

public final class ManageContactActivity extends ContactSelectionActivity {
    private HashMap _$_findViewCache;

    /**
     * Same id-to-View cache as the other screens, and a missing view is searched for again each
     * time.
     */
    public View findViewCached(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    // Leaves multi-selection first, then the screen
    @Override
    public void onBackPressed() {
        AnalyticsLogger.logEvent(this.context, AnalyticsEvent.ManageContactActivityBackBtnCliked.name(), null);
        SearchAnimationToolbar searchAnimationToolbar = (SearchAnimationToolbar) findViewCached(R.id.toolbar);
        // The check is true only when the toolbar exists and its onBackPressed returns false. If
        // the toolbar is missing, equals(null, false) is false and the press does nothing here.
        if (java.util.Objects.equals(searchAnimationToolbar != null ? Boolean.valueOf(searchAnimationToolbar.onBackPressed()) : null, false)) {
            // An active selection is cleared and the rows redrawn, then the method returns without
            // closing the screen.
            if (getContactSelectionAdapter().isSelectionStarted()) {
                getContactSelectionAdapter().setSelectionStarted(false);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle("Manage Contact");
                }
                getContactSelectionAdapter().notifyDataSetChanged();
                showAddContactButton();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the flag is on by the time the parent's setup runs.
        getContactSelectionAdapter().setSelectable(true);
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Manage Contact");
        }
        TextView textView = (TextView) findViewCached(R.id.selectionContactInfo);
        textView.setText("Long press on any contact to start multi-selection");
        // Below API 23 the add button is not shown at creation, though clearing a selection on
        // back still calls showAddContactButton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showAddContactButton();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.action_refresh_contact);
            if (findItem != null) {
                // Keeps the refresh action out of the toolbar so it shows only in the overflow
                // menu.
                findItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
