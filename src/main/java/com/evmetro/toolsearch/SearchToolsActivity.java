/*
 * Lists every tool from the parallel arrays in AppFeature and narrows the list as the user types.
 * onCreate builds one ToolItem per array entry, hands the full list to ToolSearchAdapter and wires
 * up the search field, the clear button and the back button. On each change the text listener
 * passes the whole field text to the adapter's filter and switches between the clear button and
 * the search icon. Views are looked up once through findViewCached, and the listeners reuse those
 * cached lookups.
 */
package com.evmetro.toolsearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.constant.AppFeature;
import model.ToolItem;
import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.torletor.basetools.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchToolsActivity extends BaseActivity {
    /**
     * Created in onCreate; the text listener reads it through getSearchToolAdapter.
     */
    private ToolSearchAdapter adapter;
    /**
     * Filled once in onCreate, one item per AppFeature entry.
     */
    private final ArrayList<ToolItem> toolList = new ArrayList<>();
    /**
     * Raw map from boxed view id to View, created lazily on the first lookup.
     */
    private HashMap viewCache;

    // Looks up a view by id, caching the result
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null result is stored as well, but it reads the same as a miss, so that id is looked
        // up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Static accessor to the adapter field, used by the anonymous text listener.
     */
    public static final ToolSearchAdapter getSearchToolAdapter(SearchToolsActivity searchToolsActivity) {
        return searchToolsActivity.adapter;
    }


    @Override
    public void onBackPressed() {
        // Logged before super so the event is recorded before the activity finishes.
        AnalyticsLogger.logEvent(this.activity, AnalyticsEvent.SearchToolsActivityBackBtnClicked.name(), null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tools);
        AnalyticsLogger.logEvent(AnalyticsEvent.SearchToolOpen.name());
        // The loop length comes from toolStringResource, and the description, icon, action and
        // metadata arrays are read at the same index, so each must have at least that many entries
        // or ArrayIndexOutOfBoundsException is thrown.
        int[] iArr = AppFeature.toolStringResource;
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            ToolItem toolItem = new ToolItem();
            toolItem.setTitle(getString(AppFeature.toolStringResource[i]));
            toolItem.setDescription(getString(AppFeature.toolDesciptionStringResource[i]));
            toolItem.setIcon(AppFeature.toolsMaterialIcons[i]);
            toolItem.setAction(AppFeature.toolsAction[i]);
            toolItem.setMetaData(AppFeature.searchToolsMetaData[i]);
            this.toolList.add(toolItem);
        }
        ((EditText) findViewCached(R.id.searchToolsEd)).requestFocus();
        Log.d("SearchToolsActivity", "onCreate: " + this.toolList.size());
        // The adapter receives the complete list; narrowing happens inside
        // ToolSearchAdapter.filter.
        this.adapter = new ToolSearchAdapter(this, this.toolList);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.searchToolsRv);
        recyclerView.setAdapter(this.adapter);
        ((EditText) findViewCached(R.id.searchToolsEd)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The filter runs on every change, including a change to empty text; typing "vi"
                // calls filter("v") and then filter("vi").
                SearchToolsActivity.getSearchToolAdapter(SearchToolsActivity.this).filter(String.valueOf(charSequence));
                // Show the clear button while the field holds text, otherwise the search icon
                if (charSequence != null && charSequence.length() > 0) {
                    ImageView closeButton = (ImageView) SearchToolsActivity.this.findViewCached(R.id.close);
                    closeButton.setVisibility(View.VISIBLE);
                    ((EditText) SearchToolsActivity.this.findViewCached(R.id.searchToolsEd)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return;
                }
                ImageView closeButton = (ImageView) SearchToolsActivity.this.findViewCached(R.id.close);
                // GONE, so the close button takes no space.
                closeButton.setVisibility(View.GONE);
                ((EditText) SearchToolsActivity.this.findViewCached(R.id.searchToolsEd)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_search_24, 0, 0, 0);
            }
        });
        ((ImageView) findViewCached(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((EditText) SearchToolsActivity.this.findViewCached(R.id.searchToolsEd)).setText("");
            }
        });


        ((ImageView) findViewCached(R.id.homeBackBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishes directly, so the analytics event in onBackPressed is not logged for
                // this button.
                SearchToolsActivity.this.finish();
            }
        });
    }
}
