/*
 * Lists the user's contact groups from GroupDatabase, and turns on selection mode when it is
 * started with IS_EDIT. onCreate sets up the toolbar, the guide text and the adapter. It then
 * starts a one-time move of legacy contact-group rows into the new table and loads the groups.
 * loadGroups reads the groups off the main thread and either fills the adapter or shows the
 * instruction view. It runs at start, again when the migration ends, and after any return from
 * GroupDetailActivity. Adding a group goes through openNewGroupDetail, which sends non-premium
 * users who already have a group to PremiumActivity.
 */
package com.zenteto;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.MessageExtra;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;
import app.dao.NewContactGroup;
import com.zenteto.notify.PreferenceStore;
import app.campaign.WhatsAppUtils;
import com.torletor.basetools.AppState;
import com.torletor.basetools.ui.activity.PremiumActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.dao.ContactGroup;
import com.zenteto.model.ContactModel;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class GroupActivity extends DirectChatBaseActivity {

    private GroupDatabase groupDatabase;
    private HashMap _$_findViewCache;
    private GroupSelectionAdapter groupSelectionAdapter;

    /**
     * These static helpers only call the matching private member of the given activity; the
     * anonymous callbacks below go through them.
     */
    public static final GroupDatabase getGroupDatabaseOf(GroupActivity activity) {
        return activity.getGroupDatabase();
    }

    public static final void loadGroupsOf(GroupActivity activity) {
        activity.loadGroups();
    }

    public static final GroupSelectionAdapter getGroupSelectionAdapterOf(GroupActivity activity) {
        return activity.getGroupSelectionAdapter();
    }

    public static final void showEmptyState(GroupActivity activity) {
        activity.showInstructions();
    }

    public static final void onAddGroupClicked(GroupActivity activity) {
        activity.openNewGroupDetail();
    }

    // Moves the old group data into the new tables once
    private final void migrateGroupData() {
        // The flag defaults to false and is set to true on every path: success, an error in the
        // stream, or an exception while subscribing. A failed migration is therefore never tried
        // again.
        if (!PreferenceStore.getBoolean(this.context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), false)) {
            try {
                Completable.fromCallable(new Callable<Object>() {
                    @Override
                    public final Object call() {
                        // Runs on the IO thread, so these blocking reads stay off the main thread.
                        final List<NewContactGroup> all = getGroupDatabase().newContactGroupDao().getAll();
                        List legacyRows = getGroupDatabase().legacyGroupDao().getAll();
                        // Migrates only into an empty new table. With 0 new rows and 3 legacy
                        // rows, 3 rows are inserted; with 2 new rows already present nothing is
                        // copied, which avoids duplicates.
                        if (all.isEmpty() && !legacyRows.isEmpty()) {
                            final ArrayList newRows = new ArrayList();
                            final HashMap rowIdByContactId = new HashMap();
                            Log.d("GroupActivity", "Migrating");
                            // The callable runs on a background thread, so the toast has to be
                            // posted to the UI thread.
                            runOnUiThread(() -> WhatsAppUtils.showToast(context, "Migrating groups..."));
                            // Hands the legacy groups plus an empty list and map to
                            // ContactMigrationConsumer, with MigrationFailureConsumer for errors.
                            // Legacy rows name the device contact id; the new rows also carry the
                            // PHONE_CONTACT_TABLE id of that contact.
                            List<ContactModel> contacts = getGroupDatabase().contactDao().getAll().blockingGet();
                            // If two contacts share a contact id, the later one wins. A legacy
                            // contact with no match gets a null row id in its new row.
                            for (ContactModel contact : contacts) {
                                rowIdByContactId.put(contact.getContactId(), contact.getId());
                            }
                            for (Object row : legacyRows) {
                                ContactGroup legacy = (ContactGroup) row;
                                newRows.add(new NewContactGroup(null, legacy.getContactId(),
                                        (Integer) rowIdByContactId.get(legacy.getContactId()), legacy.getGroupId()));
                            }
                            // All migrated rows are written in one insertAll call.
                            getGroupDatabase().newContactGroupDao().insertAll(newRows);
                        }
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                        return Boolean.TRUE;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public final void run() {
                        // Runs on the main thread once the callable finishes, and reloads so the
                        // migrated groups show up.
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                        loadGroups();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        // Errors from inside the callable arrive here. The flag is still set and
                        // the list is still loaded, so the screen is not left blank.
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                        GroupActivity.loadGroupsOf(GroupActivity.this);
                        Log.d("GroupActivity", "Failed " + error.getMessage());
                    }
                });
            } catch (Exception e) {
                // Catches only exceptions thrown while the stream is being built or subscribed;
                // errors inside the callable go to the consumer above.
                PreferenceStore.putBoolean(this.context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                loadGroups();
            }
        }
    }

    /**
     * Created on first use with this activity as context, then reused.
     */
    private final GroupDatabase getGroupDatabase() {
        if (groupDatabase == null) groupDatabase = GroupDatabase.getInstance(this);
        return groupDatabase;
    }

    /**
     * Created on first use; onCreate attaches this instance to the RecyclerView, so later calls
     * refer to the attached adapter.
     */
    private final GroupSelectionAdapter getGroupSelectionAdapter() {
        if (groupSelectionAdapter == null) groupSelectionAdapter = new GroupSelectionAdapter(this);
        return groupSelectionAdapter;
    }

    /**
     * Queries on the computation scheduler and handles the result on the main thread. Any failure,
     * at any stage, ends in the instruction view.
     */
    private final void loadGroups() {
        try {
            getGroupDatabase().groupDao().getAll().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Group>>() {
                @Override
                public final void accept(List<Group> list) {
                    try {
                        // A null or empty result shows the instructions instead of the list.
                        if (list == null || list.isEmpty()) {
                            GroupActivity.showEmptyState(GroupActivity.this);
                            return;
                        }
                        LinearLayout linearLayout = (LinearLayout) GroupActivity.this.findViewCached(R.id.instructionView);
                        linearLayout.setVisibility(View.GONE);
                        RecyclerView recyclerView = (RecyclerView) GroupActivity.this.findViewCached(R.id.recycler_view);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter takes the result list itself, and the notify makes it
                        // redraw.
                        GroupActivity.getGroupSelectionAdapterOf(GroupActivity.this).groups = list;
                        GroupActivity.getGroupSelectionAdapterOf(GroupActivity.this).notifyDataSetChanged();
                    } catch (Exception e) {
                        GroupActivity.showEmptyState(GroupActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    GroupActivity.showEmptyState(GroupActivity.this);
                }
            });
        } catch (Exception e) {
            showInstructions();
        }
    }

    /**
     * Shows the guide, hides the list and turns the "New Group" label into a button that opens the
     * new-group flow. The listener is set again on every call.
     */
    private final void showInstructions() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.instructionView);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewCached(R.id.addNewTextView);
        textView.setText(Html.fromHtml("<strong>New Group</strong>"));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);
        ((TextView) findViewCached(R.id.addNewTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupActivity.onAddGroupClicked(GroupActivity.this);
            }
        });
    }

    // Free users may create only one group
    private final void openNewGroupDetail() {
        AnalyticsLogger.logEvent(this.context, AnalyticsEvent.NewGroupClicked.name(), null);
        // The count comes from the list loaded last. Without premium, one loaded group leads to
        // the upgrade prompt, while zero groups opens the detail screen.
        if (getGroupSelectionAdapter() != null && getGroupSelectionAdapter().groups != null && getGroupSelectionAdapter().groups.size() > 0 && !AppState.isPremium()) {
            WhatsAppUtils.showToast(this.context, getString(R.string.please_upgrade_to_add_more_group));
            startActivity(new Intent(this.context, PremiumActivity.class));
        } else {
            // Request code 4321 is not checked on return, since onActivityResult reloads on every
            // result.
            startActivityForResult(new Intent(this, GroupDetailActivity.class), 4321);
        }
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads whatever the request or result code, so groups made or edited elsewhere show up.
        loadGroups();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_group);
        // The toolbar must become the action bar first, otherwise the getSupportActionBar calls
        // below return null.
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        AnalyticsLogger.logEvent(this.context, AnalyticsEvent.GroupActivityOpen.name(), null);
        // Selection mode is set before any groups load, so the first list drawn already uses it.
        if (getIntent().getBooleanExtra(MessageExtra.IS_EDIT.name(), false)) {
            getGroupSelectionAdapter().setSelectionMode(Boolean.valueOf(true));
        }
        setStatusBarColor(android.R.color.black);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(Html.fromHtml("<small>" + getString(R.string.select_group) + "</small>"));
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setSubtitle(Html.fromHtml("<small>Select a group to get contacts</small>"));
        }
        ((Toolbar) findViewCached(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewCached(R.id.add_new_group_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupActivity.onAddGroupClicked(GroupActivity.this);
            }
        });
        ((ImageView) findViewCached(R.id.noResultImageView)).setImageResource(R.drawable.ic_group_24px_rounded);
        TextView textView = (TextView) findViewCached(R.id.instructionDetailTextView);
        textView.setText(Html.fromHtml(new StringBuilder().append("<strong>Guide</strong><br><br>").append("Group makes selection of contacts faster. You can create groups from your contacts to select it in a click.<br><br>For ex. For teachers they can create group of 'Class 9A' and add those contacts. So that when new message he wants to send then he just need to select 'Class 9A'<br><br><font color='#01A368'><small>This is not the group of WhatsApp.</font></small>").toString()));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        // The adapter is attached empty and filled later by loadGroups.
        recyclerView.setAdapter(getGroupSelectionAdapter());
        // The migration runs in the background while loadGroups shows the current data at once.
        // The migration then reloads when it finishes.
        migrateGroupData();
        loadGroups();
    }
}
