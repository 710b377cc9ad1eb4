/*
 * Shows the saved direct chats in a list. onCreate reads every DirectChat row from GroupDatabase
 * on an IO thread and switches back to the main thread. There it appends the rows to chatHistory,
 * wraps that same list in a new DirectChatHistoryAdapter and attaches it to the RecyclerView. The
 * subscription is kept in chatHistoryDisposable and disposed in onDestroy, so the callback does
 * not touch views after the activity is destroyed. The Up button goes through onBackPressed, which
 * closes the screen.
 */
package com.zenteto;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.AppState;
import com.zenteto.db.DirectChat;
import com.zenteto.db.GroupDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DirectChatHistoryActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list instance, so rows added here appear in the adapter after a
     * notify.
     */
    private ArrayList<DirectChat> chatHistory = new ArrayList<>();

    /**
     * Set in onCreate; disposed and set back to null in onDestroy.
     */
    private Disposable chatHistoryDisposable;

    /**
     * Opened on first use with the application context rather than this activity.
     */
    private final Lazy<GroupDatabase> groupDatabase$delegate = LazyKt.lazy(() -> GroupDatabase.getInstance(AppState.getAppContext()));

    /**
     * Maps a boxed view id to its View and is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * The first call opens the database through the lazy holder, and later calls get the same
     * instance back.
     */
    private final GroupDatabase getGroupDatabase() {
        return groupDatabase$delegate.getValue();
    }

    // Looks a view up once and keeps it by id
    public View findViewCached(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        // A lookup that finds no view stores null, which reads back as null, so a missing view is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }


    /**
     * Returns the list itself, not a copy.
     */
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
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle("Direct Chat History");
        }
        setContentView(R.layout.activity_direct_chat_history);

        // Starts from an empty list, so only the query result fills it.
        chatHistory.clear();
        GroupDatabase groupDatabase = getGroupDatabase();
        // Throws a NullPointerException naming groupDatabase if getInstance returned null.
        Intrinsics.checkNotNullExpressionValue(groupDatabase, "groupDatabase");
        // Errors go to ErrorIgnorer, so a failed load leaves the list empty without any message.
        // The list arrives on the main thread: the adapter is set from the callback.
        chatHistoryDisposable = groupDatabase.directChatDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DirectChat>>() {
            @Override
            public final void accept(List<DirectChat> list) {
                // The full result is appended and only then wrapped in the adapter, so the adapter
                // starts with every row.
                DirectChatHistoryActivity.this.getChatHistory().addAll(list);
                RecyclerView.Adapter<HistoryViewHolder> directChatHistoryAdapter = new DirectChatHistoryAdapter(DirectChatHistoryActivity.this.getChatHistory(), DirectChatHistoryActivity.this);
                RecyclerView recyclerView = (RecyclerView) DirectChatHistoryActivity.this.findViewCached(R.id.directChatAllHistoryRv);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "directChatAllHistoryRv");
                recyclerView.setAdapter(directChatHistoryAdapter);
                directChatHistoryAdapter.notifyDataSetChanged();
            }
        }, ErrorIgnorer.instance);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any pending result from reaching the callback, and clearing the field
        // keeps a second destroy from disposing it again.
        if (chatHistoryDisposable != null) {
            chatHistoryDisposable.dispose();
            chatHistoryDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // When the item id matches, the back path runs and finishes the activity, and super still
        // handles the item afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
