package com.zenteto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.db.DirectChat;
import com.zenteto.db.GroupDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows every stored direct chat in a list; the list is filled once, from onCreate.
 */
public final class DirectChatHistoryActivity extends AppCompatActivity {

    private ArrayList<DirectChat> chatHistory = new ArrayList<>();

    /**
     * Index 0 must stay the groupDatabase entry, because getGroupDatabase reads that slot.
     */
    static final i.i0.k_2[] $$delegatedProperties;

    static {
        i.i0.k_2[] properties = new i.i0.k_2[1];
        i.d0.d.w groupDatabaseProperty = new i.d0.d.w(i.d0.d.d0.b(DirectChatHistoryActivity.class), "groupDatabase",
                "getGroupDatabase()Lcom/zenteto/db/GroupDatabase;");
        i.d0.d.d0.g(groupDatabaseProperty);
        properties[0] = groupDatabaseProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Built from GroupDatabaseProvider.instance, which opens the database with the application
     * context rather than this activity.
     */
    private final i.h_2 groupDatabase$delegate = i.i_2.a(GroupDatabaseProvider.instance);

    private HashMap _$_findViewCache;

    private final GroupDatabase getGroupDatabase() {
        i.h_2 groupDatabase$delegate = this.groupDatabase$delegate;
        i.i0.k_2 k_2Var = $$delegatedProperties[0];
        return (GroupDatabase) groupDatabase$delegate.getValue();
    }

    // Looks a view up once and keeps it by id
    public View findViewCached(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            // An id with no view is stored as null, so later calls look it up again.
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }


    public final ArrayList<DirectChat> getChatHistory() {
        return this.chatHistory;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    @Override
    protected void onCreate(
            Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.u(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.B("Direct Chat History");
        }
        setContentView(R.layout.activity_direct_chat_history);

        // Cleared first so a load never appends onto rows already in the list.
        chatHistory.clear();
        GroupDatabase groupDatabase = getGroupDatabase();
        i.d0.d.n.b(groupDatabase, "groupDatabase");
        // Errors go to ErrorIgnorer, so a failed load leaves the list empty without any message.
        groupDatabase.directChatDao().getAll().j(g.c.s.i_2.b()).j(g.c.s.i_2.b()).h(new g.c.p.c() {
            public final void b(List<DirectChat> list) {
                DirectChatHistoryActivity.this.getChatHistory().addAll(list);
                // A new adapter is built around the shared list each time this callback runs.
                RecyclerView.Adapter<HistoryViewHolder> directChatHistoryAdapter = new DirectChatHistoryAdapter(DirectChatHistoryActivity.this.getChatHistory(), DirectChatHistoryActivity.this);
                RecyclerView recyclerView = (RecyclerView) DirectChatHistoryActivity.this.findViewCached(R.id.directChatAllHistoryRv);
                i.d0.d.n.b(recyclerView, "directChatAllHistoryRv");
                recyclerView.setAdapter(directChatHistoryAdapter);
                directChatHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void b(Object o) {
                b((List) o);
            }
        }, ErrorIgnorer.instance);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        i.d0.d.n.f(menuItem, "item");
        // Only this item id goes back, and every item still reaches the superclass afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
