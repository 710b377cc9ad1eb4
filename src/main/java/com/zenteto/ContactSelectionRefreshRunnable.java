package com.zenteto;

/**
 * Passes the owning task's contacts result to ContactSelectionActivity.callUpdateContactList.
 */
final class ContactSelectionRefreshRunnable implements Runnable {
    final ContactSelectionActivity$ContactsLoadTask owner;

    ContactSelectionRefreshRunnable(ContactSelectionActivity$ContactsLoadTask owner) {
        this.owner = owner;
    }

    public final void run() {
        ContactSelectionActivity$ContactsLoadTask task = this.owner;
        ContactSelectionActivity.callUpdateContactList(task.activity, task.contacts.a);
    }
}
