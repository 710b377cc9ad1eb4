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
import com.zenteto.notify.WhatsAppUtils;
import com.torletor.basetools.AppState;
import com.torletor.basetools.ui.activity.PremiumActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the user's contact groups, opens group creation, and once moves legacy group data into the
 * current tables.
 */
public final class GroupActivity extends DirectChatBaseActivity {

    /**
     * Slot 0 is groupDatabase and slot 1 is groupSelectionAdapter; the two getters read these
     * fixed indexes.
     */
    static final i.i0.k_2[] $$delegatedProperties;

    static {
        i.i0.k_2[] properties = new i.i0.k_2[2];
        i.d0.d.w groupDatabaseProperty = new i.d0.d.w(i.d0.d.d0.b(GroupActivity.class), "groupDatabase",
                "getGroupDatabase()Lcom/zenteto/db/GroupDatabase;");
        i.d0.d.d0.g(groupDatabaseProperty);
        properties[0] = groupDatabaseProperty;
        i.d0.d.w adapterProperty = new i.d0.d.w(i.d0.d.d0.b(GroupActivity.class), "groupSelectionAdapter",
                "getGroupSelectionAdapter()Lcom/zenteto/GroupSelectionAdapter;");
        i.d0.d.d0.g(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
    }

    private final i.h_2 groupDatabase$delegate;
    private HashMap _$_findViewCache;
    private final i.h_2 groupSelectionAdapter$delegate;

    /**
     * Both suppliers capture this activity, so the database is opened with the activity as
     * context, unlike GroupDatabaseProvider.
     */
    public GroupActivity() {
        final class GroupDatabaseSupplier extends i.d0.d.o<GroupDatabase> implements i.d0.c.a<GroupDatabase> {
            GroupDatabaseSupplier() {
                super(0);
            }

            @Override
            public final GroupDatabase invoke() {
                return GroupDatabase.getInstance(GroupActivity.this);
            }
        }
        this.groupDatabase$delegate = i.i_2.a(new GroupDatabaseSupplier());
        final class GroupSelectionAdapterSupplier extends i.d0.d.o<GroupSelectionAdapter> implements i.d0.c.a<GroupSelectionAdapter> {
            GroupSelectionAdapterSupplier() {
                super(0);
            }

            @Override
            public final GroupSelectionAdapter invoke() {
                return new GroupSelectionAdapter(GroupActivity.this);
            }
        }
        this.groupSelectionAdapter$delegate = i.i_2.a(new GroupSelectionAdapterSupplier());
    }

    /**
     * Static forwarders to private members; the anonymous callbacks below call through them.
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
        // The flag is stored on every outcome: nothing to move, completion, error, or an exception
        // while subscribing. So the check runs only until it is saved.
        if (!PreferenceStore.getBoolean(this.context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), false)) {
            try {
                g.c.a.c(new Callable<Object>() {
                    @Override
                    public final Object call() {
                        final List<NewContactGroup> all = getGroupDatabase().newContactGroupDao().getAll();
                        List all2 = getGroupDatabase().legacyGroupDao().getAll();
                        // Migration runs only when the new table is empty and the legacy table has
                        // rows; any other case just sets the flag.
                        if (all.isEmpty() && !all2.isEmpty()) {
                            final ArrayList arrayList = new ArrayList();
                            final HashMap hashMap = new HashMap();
                            Log.d("GroupActivity", "Migrating");
                            runOnUiThread(new GroupToastRunnable(this));
                            // Hands the legacy groups plus an empty list and map to
                            // ContactMigrationConsumer, with MigrationFailureConsumer for errors.
                            return getGroupDatabase().contactDao().getAll().j(g.c.s.i_2.a()).f(g.c.s.i_2.b()).h(new ContactMigrationConsumer<>(this, hashMap, all2, arrayList), new MigrationFailureConsumer<>(this));
                        }
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                        return i.x.a;
                    }
                }).e(g.c.s.i_2.b()).j(g.c.s.i_2.b()).h(new g.c.p.a() {
                    @Override
                    public final void run() {
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                    }
                }, new g.c.p.c<Throwable>() {
                    @Override
                    public final void b(Throwable th) {
                        // On failure the flag is still set and groups are reloaded so the screen
                        // does not stay blank.
                        PreferenceStore.putBoolean(context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                        GroupActivity.loadGroupsOf(GroupActivity.this);
                        Log.d("GroupActivity", "Failed " + th.getMessage());
                    }
                });
            } catch (Exception e2) {
                // An exception thrown while setting up is treated like a failed migration.
                PreferenceStore.putBoolean(this.context, ScreenExtra.IS_GROUP_DATA_MIGRATED.name(), true);
                loadGroups();
            }
        }
    }

    private final GroupDatabase getGroupDatabase() {
        i.h_2 h_2 = this.groupDatabase$delegate;
        i.i0.k_2 k_2 = $$delegatedProperties[0];
        return (GroupDatabase) h_2.getValue();
    }

    private final GroupSelectionAdapter getGroupSelectionAdapter() {
        i.h_2 h_2 = this.groupSelectionAdapter$delegate;
        i.i0.k_2 k_2 = $$delegatedProperties[1];
        return (GroupSelectionAdapter) h_2.getValue();
    }

    private final void loadGroups() {
        try {
            // A null or empty result, an exception while updating views, or a query error all end
            // in the instruction view.
            getGroupDatabase().groupDao().getAll().j(g.c.s.i_2.a()).f(io.reactivex.android.b.c.a()).h(new g.c.p.c() {
                public final void b(List<Group> list) {
                    try {
                        if (list == null || list.isEmpty()) {
                            GroupActivity.showEmptyState(GroupActivity.this);
                            return;
                        }
                        LinearLayout linearLayout = (LinearLayout) GroupActivity.this.findViewCached(R.id.instructionView);
                        i.d0.d.n.b(linearLayout, "instructionView");
                        linearLayout.setVisibility(8);
                        RecyclerView recyclerView = (RecyclerView) GroupActivity.this.findViewCached(R.id.recycler_view);
                        i.d0.d.n.b(recyclerView, "recycler_view");
                        recyclerView.setVisibility(0);
                        // The list is assigned straight to the adapter field, then the whole list
                        // is redrawn.
                        GroupActivity.getGroupSelectionAdapterOf(GroupActivity.this).groups = list;
                        GroupActivity.getGroupSelectionAdapterOf(GroupActivity.this).notifyDataSetChanged();
                    } catch (Exception e2) {
                        GroupActivity.showEmptyState(GroupActivity.this);
                    }
                }

                @Override
                public void b(Object o1) {
                    b((List) o1);
                }
            }, new g.c.p.c<Throwable>() {
                @Override
                public final void b(Throwable th) {
                    GroupActivity.showEmptyState(GroupActivity.this);
                }
            });
        } catch (Exception e2) {
            showInstructions();
        }
    }

    /**
     * Empty state: shows the guide, hides the list, and makes the link run the same group limit
     * check as the toolbar button.
     */
    private final void showInstructions() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.instructionView);
        i.d0.d.n.b(linearLayout, "instructionView");
        linearLayout.setVisibility(0);
        TextView textView = (TextView) findViewCached(R.id.addNewTextView);
        i.d0.d.n.b(textView, "addNewTextView");
        textView.setText(Html.fromHtml("<strong>New Group</strong>"));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        i.d0.d.n.b(recyclerView, "recycler_view");
        recyclerView.setVisibility(8);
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
        // A null adapter or group list counts as no groups, so creation is allowed. With one or
        // more groups, non-premium users go to PremiumActivity instead.
        if (getGroupSelectionAdapter() != null && getGroupSelectionAdapter().groups != null && getGroupSelectionAdapter().groups.size() > 0 && !AppState.isPremium()) {
            WhatsAppUtils.showToast(this.context, getString(R.string.please_upgrade_to_add_more_group));
            startActivity(new Intent(this.context, PremiumActivity.class));
        } else {
            startActivityForResult(new Intent(this, GroupDetailActivity.class), 4321);
        }
    }

    public View findViewCached(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        // Ids with no view are cached as null and looked up again next time.
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Reloads after any returning activity; request code 4321 and the result code are not
        // checked.
        loadGroups();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_group);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        AnalyticsLogger.logEvent(this.context, AnalyticsEvent.GroupActivityOpen.name(), null);
        // Manage mode is set before the adapter is attached below.
        if (getIntent().getBooleanExtra(MessageExtra.IS_EDIT.name(), false)) {
            getGroupSelectionAdapter().setManageMode(Boolean.valueOf(true));
        }
        setStatusBarColor(android.R.color.black);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.u(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.B(Html.fromHtml("<small>" + getString(R.string.select_group) + "</small>"));
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.z(Html.fromHtml("<small>Select a group to get contacts</small>"));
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
        i.d0.d.n.b(textView, "instructionDetailTextView");
        // The guide is HTML; the bold heading, line breaks, colour and small text are rendered by
        // Html.fromHtml.
        textView.setText(Html.fromHtml(new StringBuilder().append("<strong>Guide</strong><br><br>").append("Group makes selection of contacts faster. You can create groups from your contacts to select it in a click.<br><br>For ex. For teachers they can create group of 'Class 9A' and add those contacts. So that when new message he wants to send then he just need to select 'Class 9A'<br><br><font color='#01A368'><small>This is not the group of WhatsApp.</font></small>").toString()));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.recycler_view);
        i.d0.d.n.b(recyclerView, "recycler_view");
        recyclerView.setAdapter(getGroupSelectionAdapter());
        // Migration starts before the first load; if migration fails, it triggers another load.
        migrateGroupData();
        loadGroups();
    }
}
