/*
 * When clicked, creates a new RatingManager and asks it to show its conditional rating dialog with
 * a fixed thank-you message. The dialog is shown over the adapter's activity, which it reaches
 * through the wrapped share listener.
 */
package com.evmetro.statussaver.adapter;

import android.view.View;

import app.campaign.RatingManager;

class MessageSendClickListener implements View.OnClickListener {
    final ShareStatusClickListener holder;

    MessageSendClickListener(ShareStatusClickListener fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public void onClick(View v) {
        RatingManager manager = new RatingManager();
        manager.showRatingDialogWithCondition(holder.holder.getAdapter().activity, "Successfully message send!\n Please give us 5 🌟🌟🌟🌟🌟 ");
    }
}
