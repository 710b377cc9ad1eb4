package com.zenteto;

import androidx.recyclerview.widget.RecyclerView;

final class ScrollToBottomRunnable implements Runnable {
    final ContactSelectionActivity$SelectionScrollTask owner;

    ScrollToBottomRunnable(ContactSelectionActivity$SelectionScrollTask owner) {
        this.owner = owner;
    }

    public final void run() {
        RecyclerView recyclerView;

        // Lists longer than five items jump first and then smooth-scroll, avoiding a long
        // animation.
        if (this.owner.activity.getSelectionContactAdapter().getItemCount() > 5) {
            recyclerView = ContactSelectionActivity.getSelectionRecyclerView(this.owner.activity);
            // The recycler view can be null, so each lookup is checked before use.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(this.owner.activity.getSelectionContactAdapter().getItemCount());
            }

            recyclerView = ContactSelectionActivity.getSelectionRecyclerView(this.owner.activity);
            if (recyclerView == null) {
                return;
            }
        } else {
            recyclerView = ContactSelectionActivity.getSelectionRecyclerView(this.owner.activity);
            if (recyclerView == null) {
                return;
            }
        }

        recyclerView.smoothScrollToPosition(this.owner.activity.getSelectionContactAdapter().getItemCount());
    }
}
