/*
 * Completion action for a delete: shows a "Deleted" toast and swaps the fragment's message list
 * for its empty-state layout.
 */
package com.evmetro.undelete;

import android.view.View;

import app.prinenor.DeletedMessagesFragment;
import app.util2.AppUtils;

public final class DeletedStateRunnable implements io.reactivex.functions.Action {
    final DeletedMessagesFragment handler;

    public DeletedStateRunnable(DeletedMessagesFragment listener) {
        handler = listener;
    }

    @Override
    public final void run() {
        AppUtils.showToast(handler.getFragmentContext(), "Deleted");
        // The views are switched directly, so the empty state appears without reloading the list.
        handler.binding.recyclerView.setVisibility(View.GONE);
        handler.binding.noChatMessageLayout.setVisibility(View.VISIBLE);
    }
}
