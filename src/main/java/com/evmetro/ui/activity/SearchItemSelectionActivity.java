/*
 * Shows a list of strings passed in the "data" extra and filters it as the user types in the
 * search box. onCreate sets up the toolbar, a text watcher that sends each change to
 * TextListAdapter.filter, and a vertical RecyclerView. The items, and an icon resource from the
 * "icon" extra, are loaded only when the data extra is present.
 */
package com.evmetro.ui.activity;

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
import app.adapters2.TextListAdapter;
import app.util2.AppUtils;

public class SearchItemSelectionActivity extends BaseToolsActivity {

    private EditText searchEditText;

    private RecyclerView recyclerView;
    private TextListAdapter adapter;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_items_selection);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar = findViewById(R.id.toolbar);
        searchEditText = findViewById(R.id.search_edit_text);
        recyclerView = findViewById(R.id.recycler_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setStatusBarColor(R.color.colorAccent);
        // The toolbar's up arrow finishes the activity directly instead of going through
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The adapter is assigned a few lines below; this callback depends on that having
                // happened before any text changes.
                adapter.filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        AppUtils.hideKeyboard(searchEditText, this);
        adapter = new TextListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Without the "data" extra, no items are set and no icon is applied.
        if(getIntent().getStringArrayExtra("data")!=null){
            adapter.setItems(getIntent().getStringArrayExtra("data"));
            // The icon falls back to R.drawable.ic_image when the extra is missing.
            adapter.setIconRes(getIntent().getIntExtra("icon",R.drawable.ic_image));

            adapter.notifyDataSetChanged();
        }
    }

}
