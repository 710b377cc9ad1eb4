/*
 * Turns the contact-selection screen inherited from ContactsActivity into a menu that leads to
 * three management screens: phone contacts, groups and imported files. onCreate sets the skip-load
 * flag before the parent's onCreate runs. It then relabels the shared layout's titles and hides
 * its counters, reset link, phone-number entry and final-selection area. Finally it gives each of
 * the three rows a handler that logs an analytics event and starts that row's screen. Every view
 * lookup goes through getCachedView, which remembers findViewById results by id in a map it
 * creates on first use.
 */
package com.zenteto;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.MessageExtra;

import java.util.HashMap;

public final class ManageSelectionActivity extends ContactsActivity {
    /**
     * Raw map from boxed view id to View; stays null until the first getCachedView call creates
     * it.
     */
    private HashMap viewCache;

    public View getCachedView(int id) {
        HashMap hashMap;
        View view;
        if (this.viewCache == null) {
            hashMap = new HashMap();
            this.viewCache = hashMap;
        }

        // A null entry counts as a miss, so an id that findViewById cannot resolve is searched
        // again on every call and stored again as null.
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            hashMap = this.viewCache;
            hashMap.put(id, view);
        }

        return view;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Called before super.onCreate so the flag is already in place while the parent's creation
        // code runs.
        this.setSkipLoad(true);
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // The HTML small tag renders the long title at a reduced size.
            supportActionBar.setTitle(Html.fromHtml("<small>Manage Contact, Group, Imports</small>"));
        }
        ActionBar supportActionBar1 = this.getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setSubtitle("");
        }


        // No setContentView appears here, so these ids must come from the layout the parent sets;
        // a missing id gives a null view and a NullPointerException on the next call, and a
        // different view type fails the cast.
        LinearLayout enterPhoneNumbersLayout = (LinearLayout) this.getCachedView(R.id.enterPhoneNumbersLayout);
        enterPhoneNumbersLayout.setVisibility(View.GONE);
        TextView phoneContactSelectionTitle = (TextView) this.getCachedView(R.id.phoneContactSelectionTitle);
        phoneContactSelectionTitle.setText(this.getString(R.string.manage_phone_contact));
        TextView selectContactsText = (TextView) this.getCachedView(R.id.selectContactsText);
        selectContactsText.setText(this.getString(R.string.manage_whatsapp_contact));

        TextView groupContactSelectionTitle = (TextView) this.getCachedView(R.id.groupContactSelectionTitle);
        groupContactSelectionTitle.setText(this.getString(R.string.manage_group));
        TextView selectGroupsText = (TextView) this.getCachedView(R.id.selectGroupsText);
        selectGroupsText.setText(this.getString(R.string.manage_group_contact));
        TextView importContactSelectionTitle = (TextView) this.getCachedView(R.id.importContactSelectionTitle);
        importContactSelectionTitle.setText(this.getString(R.string.manage_import));
        TextView selectImportText = (TextView) this.getCachedView(R.id.selectImportText);
        selectImportText.setText(this.getString(R.string.manage_import_contact));

        // The reset link, the three count rows and the final-selection area only make sense while
        // picking recipients, so this screen hides them all.
        TextView resetSelectedContacts = (TextView) this.getCachedView(R.id.resetSelectedContacts);
        resetSelectedContacts.setVisibility(View.GONE);
        LinearLayout selectedGroupCountLL = (LinearLayout) this.getCachedView(R.id.selectedGroupCountLL);
        selectedGroupCountLL.setVisibility(View.GONE);
        LinearLayout selectedImportedCountLL = (LinearLayout) this.getCachedView(R.id.selectedImportedCountLL);
        selectedImportedCountLL.setVisibility(View.GONE);
        LinearLayout selectedContactCountLL = (LinearLayout) this.getCachedView(R.id.selectedContactCountLL);
        selectedContactCountLL.setVisibility(View.GONE);
        RelativeLayout contactFinalSelectionLayout = (RelativeLayout) this.getCachedView(R.id.contactFinalSelectionLayout);
        contactFinalSelectionLayout.setVisibility(View.GONE);
        ((LinearLayout) this.getCachedView(R.id.phoneContactSelectionLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each row handler logs its own event first and then starts its screen from the
                // application context.
                AnalyticsLogger.logEvent(ManageSelectionActivity.this.activity, AnalyticsEvent.ManageSelectionClickPhonecontactselection.name(), null);
                ManageSelectionActivity.this.startActivity(new Intent(ManageSelectionActivity.this.getApplicationContext(), ManageContactActivity.class));
            }
        });
        ((LinearLayout) this.getCachedView(R.id.groupSelectionLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsLogger.logEvent(ManageSelectionActivity.this.activity, AnalyticsEvent.ManageSelectionClickGroupSelection.name(), null);
                // The group and import screens receive IS_EDIT set to true, while the
                // phone-contact screen above is started with no extras.
                ManageSelectionActivity.this.startActivity((new Intent(ManageSelectionActivity.this.getApplicationContext(), GroupActivity.class)).putExtra(MessageExtra.IS_EDIT.name(), true));
            }
        });
        ((LinearLayout) this.getCachedView(R.id.importSelectionLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsLogger.logEvent(ManageSelectionActivity.this.activity, AnalyticsEvent.ManageSelectionClickImportSelection.name(), null);
                ManageSelectionActivity.this.startActivity((new Intent(ManageSelectionActivity.this.getApplicationContext(), ImportedFilesActivity.class)).putExtra(MessageExtra.IS_EDIT.name(), true));
            }
        });

    }
}
