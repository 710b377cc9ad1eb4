/*
 * Click handler for a contact row that was already messaged. When built with showToast true, each
 * click shows the localized already-sent message as a toast, using the row's context. Otherwise
 * clicks do nothing.
 */
package com.zenteto;

import android.view.View;

import app.util2.AppUtils;

class AlreadySentClickListener implements View.OnClickListener {
    final boolean showToast;
    final ContactViewHolder holder;

    AlreadySentClickListener(CheckedItemAdapter adapter, boolean showToast, ContactViewHolder holder) {
        this.showToast = showToast;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (showToast) {
            AppUtils.showToast(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.message_already_sent));
        }
    }
}
