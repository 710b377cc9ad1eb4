/*
 * Shows caption categories as a two-column grid with spacing between cells, under a toolbar titled
 * Captions. Both the toolbar's up arrow and a close image leave through onBackPressed, which first
 * calls maybeShowFullScreenAd from the base activity.
 */
package com.evmetro.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import app.adapters2.CaptionCategoryAdapter;
import com.evmetro.ui.custom_view.GridSpacingItemDecoration;
import app.util2.AppUtils;

public class CaptionCategoryActivity extends BaseAllin1Activity {
    /**
     * The grid layout manager and the spacing decoration both read this value, so changing it
     * changes the grid and its spacing together.
     */
    private final int column=2;
    private RecyclerView recyclerView;
    private CaptionCategoryAdapter captionAdapter;
    private Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so this call happens while the activity is still open.
        maybeShowFullScreenAd();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption_category);
        toolbar = (Toolbar) findViewById(com.talrenix.filesharing.R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.recycler_view);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyStatusBarTheme(R.color.colorPrimaryDark);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle("Captions");
        findViewById(R.id.close_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        captionAdapter = new CaptionCategoryAdapter(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), column);
        recyclerView.setLayoutManager(mLayoutManager);
        // Applies 5 dp of spacing, converted to pixels, across the two columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(column, AppUtils.dpToPx(5), true));
        recyclerView.setAdapter(captionAdapter);
    }
}
