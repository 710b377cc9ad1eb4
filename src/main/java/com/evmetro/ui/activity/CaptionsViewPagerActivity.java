/*
 * Shows quote categories as swipeable tabs, plus a search box that searches the texts of the
 * current tab. Each page selection reloads the shared search adapter with that tab's texts, so a
 * query typed later filters only those. A non-empty query swaps the tabs and pager for the result
 * list, and clearing the query or pressing back swaps them back. A result-return flag from the
 * intent is passed to both adapters.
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
import androidx.viewpager.widget.ViewPager;

import com.evmetro.R;
import com.evmetro.constant.BundleKey;
import com.evmetro.quotes.QuoteLibrary;
import app.adapters2.CategoryPagerAdapter;
import app.adapters2.TextListAdapter;
import com.google.android.material.tabs.TabLayout;
import app.util2.AppUtils;

public class CaptionsViewPagerActivity extends BaseAllin1Activity {
    private CategoryPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private EditText searchEditText;
    private RecyclerView searchRecyclerView;
    private TabLayout tabLayout;
    private TextListAdapter searchAdapter;


    /**
     * Maps a tab position to its texts: position 0 loads QuoteLibrary.loadQuotes, and any other
     * position n reads the string array at getArrayIds()[n - 1], so tab 3 uses the array at index
     * 2.
     */
    private void showCategory(int topPos) {
        String[] texts = null;
        if (topPos == 0) {
            texts = QuoteLibrary.loadQuotes(getResources());
        } else {
            int index = topPos - 1;
            texts = getResources().getStringArray(QuoteLibrary.getArrayIds()[index]);

        }
        searchAdapter.setItems(texts);
        // The icon comes from the intent and defaults to ic_action_chrome_reader_mode.
        searchAdapter.setIconRes(getIntent().getIntExtra("icon", R.drawable.ic_action_chrome_reader_mode));
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // While search results are shown, back clears the query and restores the tabs instead of
        // leaving. Setting the empty text also fires onTextChanged, which restores the same views.
        if (searchRecyclerView.getVisibility() == View.VISIBLE) {
            searchEditText.setText("");
            searchRecyclerView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captions_search_view_pager);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar = (Toolbar) findViewById(com.talrenix.filesharing.R.id.toolbar);
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        searchRecyclerView = (RecyclerView) findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.recycler_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyStatusBarTheme(R.color.colorAccent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty query hides the tabs and pager and filters the current tab's
                // texts. An empty query only restores the views and does not filter again.
                if (s.length() > 0) {

                    searchRecyclerView.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    searchAdapter.filter(s.toString());
                } else {
                    searchRecyclerView.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AppUtils.hideKeyboard(searchEditText, this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // GIVE_RESULT_BACK defaults to false when the caller did not set it, and both adapters
        // receive the same value.
        pagerAdapter = new CategoryPagerAdapter(this, getIntent().getBooleanExtra(BundleKey.GIVE_RESULT_BACK.toString(), false));
        viewPager.setAdapter(pagerAdapter);
        searchAdapter = new TextListAdapter(this, getIntent().getBooleanExtra(BundleKey.GIVE_RESULT_BACK.toString(), false));
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchRecyclerView.setAdapter(searchAdapter);
        // Called after the pager has its adapter, so the tabs are built from that adapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                showCategory(position);
            }
        });
        // Loads tab 0 explicitly, because the page-change listener is added after the pager is
        // already on its first page and does not fire for it.
        showCategory(0);
    }
}
