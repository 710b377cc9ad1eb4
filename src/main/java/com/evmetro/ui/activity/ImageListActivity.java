/*
 * Lets the user browse images by category tabs or run a keyword search against a remote image API.
 * initViews wires the views, builds one tab per category and a pager over them, and sets up a
 * three-column results grid. onSearchClick checks the query and the network, swaps the tabs and
 * pager for the grid, and calls searchImages, whose Retrofit callback fills the adapter.
 * onBackPressed undoes that swap before it lets the screen close, and the boolean
 * get_image_for_status extra goes to both the grid adapter and the pager adapter.
 */
package com.evmetro.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmetro.R;
import com.evmetro.constant.IntentExtraKey;
import app.adapters2.ImageSearchAdapter;
import app.adapters2.TabsPagerAdapter;
import com.evmetro.ui.custom_view.GridSpacingItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.torletor.basetools.api.ApiInterfaceForPixabay;
import com.torletor.basetools.api.RetrofitClient;
import app.util2.AppUtils;
import com.torletor.basetools.model.ImageModelResponse;
import com.torletor.basetools.model.ImagePixaBay;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageListActivity extends BaseToolsActivity {
    private EditText searchEditText;
    private RecyclerView recyclerView;
    private ImageSearchAdapter adapter;
    private ProgressBar progressBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backImageView;
    private TabsPagerAdapter fragmentAdapter;


    /**
     * A new service instance is created for each search. The call runs asynchronously, and the
     * progress bar stays visible until one of the two callbacks hides it.
     */
    private void searchImages(String query) {
        ApiInterfaceForPixabay apiInterfaceForPixabay = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        Call<ImageModelResponse> call = apiInterfaceForPixabay.getSearchImages(query);
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ImageModelResponse>() {
            @Override
            public void onResponse(Call<ImageModelResponse> call, Response<ImageModelResponse> response) {
                Log.d("search_image", response.raw().toString());
                // Every branch hides the progress bar. A missing body, a missing list and an empty
                // list all end in the no-result toast; only a non-empty list replaces the grid
                // contents and hides the keyboard.
                if (response != null)
                    if (response.body() != null && response.body().getImageModelList() != null) {

                        List<ImagePixaBay> list = response.body().getImageModelList();
                        progressBar.setVisibility(View.GONE);
                        if (list != null && list.size() > 0) {
                            adapter.setImages(list);
                            adapter.notifyDataSetChanged();
                            AppUtils.hideKeyboard(searchEditText, getApplicationContext());
                        } else {
                            showToast(getString(R.string.no_result_found));
                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                        showToast(getString(R.string.no_result_found));
                    }
            }

            @Override
            public void onFailure(Call<ImageModelResponse> call, Throwable t) {
                Log.d("failure", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                showToast(getString(R.string.no_internet));
            }
        });
    }


    /**
     * The pager adapter gets the same category array as the tabs. setupWithViewPager repopulates
     * the TabLayout from the adapter, so the tab titles then follow the pager pages.
     */
    private void setupTabs(String[] tabs) {
        fragmentAdapter = new TabsPagerAdapter(getSupportFragmentManager(), tabs, getIntent().getBooleanExtra(IntentExtraKey.get_image_for_status.toString(), false));
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // While search results are showing, Back clears the query and returns to the category tabs
        // instead of closing the screen. Only a second Back runs the interstitial check and
        // finishes.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            searchEditText.setText("");
            searchEditText.setHint(getString(R.string.search_images));
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            showInterstitialIfNeeded();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_post);
        // Keeps the keyboard closed when the screen opens, so the category tabs are seen first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
    }

    /**
     * Also called from the keyboard Search action and, in initViews, for a "search" extra.
     */
    public void onSearchClick(View view) {
        String query = searchEditText.getText().toString();
        // Empty input stops here with a toast and leaves the current view unchanged.
        if (query == null || query.isEmpty()) {
            showToast(getString(R.string.text_missing));
            return;
        }
        // The view swap only happens when the network check passes, so an offline search keeps the
        // tabs on screen.
        if (app.util2.AppUtils.isNetworkAvailable(getApplicationContext())) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchImages(query);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    public void initViews() {
        searchEditText = findViewById(R.id.search_edit_text);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        backImageView = findViewById(R.id.back_image_view);

        // Three columns, which matches the span count given to GridSpacingItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(3), false));


        adapter = new ImageSearchAdapter(ImageListActivity.this, R.layout.view_image_details, getIntent().getBooleanExtra(IntentExtraKey.get_image_for_status.toString(), false));
        recyclerView.setAdapter(adapter);
        setStatusBarColor(R.color.colorPrimaryDark);
        AppUtils.hideKeyboard(searchEditText, this);

        // Splitting on commas keeps the surrounding spaces, so items come out as " travel", "
        // music" and so on, while "science,fashion" still splits into two. The string yields 20
        // categories.
        String categories = " travel, music, nature, backgrounds, buildings, business, science,fashion, education, people, feelings, religion, health, places, animals, industry, food, computer, sports, transportation";
        String[] tabItems = categories.split(",");
        for (String tab : tabItems) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // Tabs are added one by one before setupTabs, which then rebuilds them from the pager
        // adapter.
        setupTabs(tabItems);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The keyboard Search key takes the same path as the search button. Returning true
        // consumes that action; other actions are passed on.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick(searchEditText);
                    return true;
                }
                return false;
            }
        });

        // The on-screen back arrow reuses onBackPressed, so it also closes the search results
        // first.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A non-empty "search" extra starts a search right away. This step comes last because
        // onSearchClick needs the views and the adapter set up above.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search"))) {
            searchEditText.setText(getIntent().getStringExtra("search"));
            onSearchClick(searchEditText);
        }
    }
}
