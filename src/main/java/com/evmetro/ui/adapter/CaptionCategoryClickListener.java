/*
 * Click listener that opens CaptionListActivity with the captions of one category string array,
 * shuffled.
 */
package com.evmetro.ui.adapter;

import android.view.View;

import com.evmetro.R;
import com.evmetro.share.captions.AppUtils;
import com.evmetro.ui.activity.CaptionListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class CaptionCategoryClickListener implements View.OnClickListener {
    final CaptionCategoryAdapter.CategoryViewHolder holder;
    final int categoryIndex;

    CaptionCategoryClickListener(CaptionCategoryAdapter.CategoryViewHolder holder,
                                 int categoryIndex) {
        this.holder = holder;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the upper bound is checked here. A negative index still reaches the array
            // access, and its ArrayIndexOutOfBoundsException is caught below, so index -1, for
            // example, does nothing.
            if (categoryIndex < AppUtils.getCategoryArrayIds().length) {
                List<String> asList = Arrays.asList(v.getContext().getResources().getStringArray(AppUtils.getCategoryArrayIds()[categoryIndex]));
                // Arrays.asList gives a fixed-size list backed by the array, which shuffle can
                // reorder in place. Its contents are then copied into an ArrayList for launch.
                Collections.shuffle(asList);
                ArrayList<String> captions = new ArrayList<>();
                for (int i = 0; i < asList.size(); i++) {
                    captions.add(asList.get(i));
                }
                CaptionListActivity.launch(holder.getOwnerAdapter().activity, captions, 0, R.drawable.ic_action_chrome_reader_mode);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }
}
