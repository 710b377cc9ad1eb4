/*
 * Scrolls ContactSelectionActivity's selection list toward its end, reading the adapter count and
 * the RecyclerView from the activity each time it runs.
 */
package com.zenteto;

import androidx.recyclerview.widget.RecyclerView;

final class ScrollToBottomRunnable implements Runnable {
    final ContactSelectionActivity activity;

    ScrollToBottomRunnable(ContactSelectionActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        RecyclerView recyclerView;

        // With more than 5 items it first jumps to the last index and then smooth-scrolls; e.g. 8
        // items give scrollToPosition(7), then smoothScrollToPosition(8). With 5 or fewer, only
        // the smooth scroll runs. A null RecyclerView ends the run before the smooth scroll.
        if (this.activity.getSelectionContactAdapter().getItemCount() > 5) {
            recyclerView = this.activity.getSelectionRecyclerView();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(this.activity.getSelectionContactAdapter().getItemCount() - 1);
            }

            recyclerView = this.activity.getSelectionRecyclerView();
            if (recyclerView == null) {
                return;
            }
        } else {
            recyclerView = this.activity.getSelectionRecyclerView();
            if (recyclerView == null) {
                return;
            }
        }

        recyclerView.smoothScrollToPosition(this.activity.getSelectionContactAdapter().getItemCount());
    }
}
