package com.zenteto;

/**
 * Shows the loaded contacts with the given selected count (ContactSelectionActivity.updateContactList).
 */
final class ContactSelectionRefreshRunnable implements Runnable {
    final ContactSelectionActivity activity;
    final int selectedSize;

    ContactSelectionRefreshRunnable(ContactSelectionActivity activity, int selectedSize) {
        this.activity = activity;
        this.selectedSize = selectedSize;
    }

    public final void run() {
        this.activity.updateContactList(this.selectedSize);
    }
}
