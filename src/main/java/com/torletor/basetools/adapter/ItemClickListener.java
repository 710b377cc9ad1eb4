/*
 * Handles a click on a referral row by passing the row's current adapter position to its adapter's
 * setSelectedIndex. The position is read at click time, so it follows items that have moved.
 */
package com.torletor.basetools.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final ReferralAdapter.ReferralViewHolder holder;

    ItemClickListener(ReferralAdapter.ReferralViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.referralAdapter.setSelectedIndex(holder.getAdapterPosition());
    }
}
