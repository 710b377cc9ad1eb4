/*
 * Lists captions passed in by a caller and filters them live as the user types in a search box.
 * Callers start it through launch, which packs the caption list and an icon resource into the
 * intent. onCreate reads them back and hands them to the adapter, and each text change is
 * forwarded to the adapter's filter.
 */
package com.evmetro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.constant.PreferenceKey;
import app.adapters2.CaptionAdapter;
import app.util2.AppUtils;

import java.util.ArrayList;

public class CaptionListActivity extends BaseAllin1Activity {

    private EditText searchEditText;
    private CaptionAdapter captionListAdapter;
    private RecyclerView recyclerView;
    private Toolbar toolbar;

    /**
     * Starts the screen for a result under requestCode. The list travels under the FILE_LIST enum
     * name and the icon under the key icon, the same keys onCreate reads.
     */
    public static void launch(Activity activity, ArrayList<String> fileList, int requestCode, int imageRes) {
        Intent intent = new Intent(activity, CaptionListActivity.class);
        intent.putStringArrayListExtra(PreferenceKey.FILE_LIST.name(), fileList);
        intent.putExtra("icon", imageRes);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_items_selection);
        // Keeps the soft keyboard closed when the screen opens, so the list is visible first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar = (Toolbar) findViewById(com.talrenix.filesharing.R.id.toolbar);
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        recyclerView = (RecyclerView) findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.recycler_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyStatusBarTheme(R.color.colorPrimaryDarkest);
        // The up arrow calls finish directly rather than onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is assigned later in onCreate, before any typing by the user can
                // reach this callback.
                captionListAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AppUtils.hideKeyboard(searchEditText, this);
        captionListAdapter = new CaptionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(captionListAdapter);

        // Without the list extra, no captions or icon are set on the adapter. When only the list
        // was sent, the icon falls back to ic_image.
        if (getIntent().getStringArrayListExtra(PreferenceKey.FILE_LIST.name()) != null) {
            captionListAdapter.setCaptions(getIntent().getStringArrayListExtra(PreferenceKey.FILE_LIST.name()));
            captionListAdapter.setIconRes(getIntent().getIntExtra("icon", R.drawable.ic_image));
            captionListAdapter.notifyDataSetChanged();
        }
    }
}
