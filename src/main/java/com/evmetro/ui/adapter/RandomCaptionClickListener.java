/*
 * Opens CaptionListActivity with a shuffled copy of one category's captions when a category row is
 * tapped. It reaches the activity through the holder's getOwnerAdapter and chooses the source by
 * the stored row position.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.R;
import com.evmetro.quotes.QuoteLibrary;
import com.evmetro.ui.activity.CaptionListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class RandomCaptionClickListener implements View.OnClickListener {
    final CaptionCategoryAdapter.CategoryViewHolder adapter;
    final int position;

    RandomCaptionClickListener(CaptionCategoryAdapter.CategoryViewHolder categoryViewHolder, int position) {

        this.adapter = categoryViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Row 0 is "All", every quote; row n reads caption array id n - 1, as the category
            // pager does. The row count comes from the category names, a separate array.
            if (this.position - 1 < QuoteLibrary.getArrayIds().length) {
                List captions = Arrays.asList(this.position == 0 ? QuoteLibrary.loadQuotes(this.adapter.getOwnerAdapter().activity.getResources())
                        : this.adapter.getOwnerAdapter().activity.getResources().getStringArray(QuoteLibrary.getArrayIds()[this.position - 1]));
                // Arrays.asList gives a fixed-size list that still allows set, so shuffle reorders
                // it in place; the loop then copies it into a growable ArrayList for the launch
                // call.
                Collections.shuffle(captions);
                ArrayList captionList = new ArrayList();
                for (int i = 0; i < captions.size(); i++) {
                    captionList.add(captions.get(i));
                }
                CaptionListActivity.launch(this.adapter.getOwnerAdapter().activity, captionList, 0, R.drawable.ic_action_chrome_reader_mode);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }
}
