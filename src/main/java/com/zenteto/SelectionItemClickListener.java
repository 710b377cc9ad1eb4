/*
 * Tap handler for a row in the selected-contacts list. It first checks that the holder still has a
 * valid position. It then reports the contact and its position to the adapter's remove listener,
 * and finally removes that row from the adapter.
 */
package com.zenteto;

import android.view.View;

import com.zenteto.model.ContactModel;

final class SelectionItemClickListener implements View.OnClickListener {
    final SelectionContactsAdapter.SelectionViewHolder holder;

    SelectionItemClickListener(SelectionContactsAdapter.SelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition;

        int itemCount = this.holder.adapter.getItemCount();
        adapterPosition = this.holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the row is unbound or being removed, so such taps
        // are ignored.
        if (adapterPosition >= 0 && itemCount > adapterPosition) {
            ContactRemoveListener removeListener = this.holder.adapter.getRemoveListener();
            adapterPosition = this.holder.getAdapterPosition();
            ContactModel contact = this.holder.adapter.getContacts().get(this.holder.getAdapterPosition());
            // The listener is told before the removal, so it still sees the contact in the
            // adapter's list at oldPosition.
            removeListener.onContactRemoved(adapterPosition, contact);
            this.holder.adapter.removeContact(this.holder.getAdapterPosition());
        }

    }
}
