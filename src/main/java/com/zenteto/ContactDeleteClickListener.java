/*
 * Deletes one contact row on click. It removes the model at the captured position from the
 * adapter's list and notifies the RecyclerView. When a delete listener is set, it also logs an
 * analytics event and reports the removed contact to that listener.
 */
package com.zenteto;

import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsHelper;
import com.zenteto.model.ContactModel;

class ContactDeleteClickListener implements View.OnClickListener {
    ContactDeleteClickListener(DeletableItemAdapter adapter, int position, ContactViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    final DeletableItemAdapter adapter;
    final int position;
    final ContactViewHolder holder;

    @Override
    public void onClick(View v) {
        // The model is read before removal so it can still be handed to the delete listener
        // afterwards.
        ContactModel contactModel = adapter.contactModelList.get(position);
        adapter.contactModelList.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows from this position onward are marked changed because their indices shifted down by
        // one.
        adapter.notifyItemRangeChanged(position, adapter.contactModelList.size());
        if (adapter.deleteListener != null) {
            AnalyticsHelper.logEvent(holder.itemView.getContext(), AnalyticsEvent.Delete1ContactGroupClicked.name(), null);
            adapter.deleteListener.onContactDeleted(contactModel);
        }
    }
}
