/*
 * Forwards a tap to the youtubeCheckOut button found inside the view given at construction, so
 * that button's own click handling runs.
 */
package com.evmetro.home.holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.evmetro.R;

final class YoutubeCheckOutClickListener implements View.OnClickListener {
    final View view;

    YoutubeCheckOutClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ((AppCompatButton) this.view.findViewById(R.id.youtubeCheckOut)).performClick();
    }
}
