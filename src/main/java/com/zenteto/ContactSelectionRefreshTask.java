/*
 * Runnable that passes the owning reload task's activity and its contacts.a value to
 * ContactSelectionActivity.callUpdateContactList.
 */
package com.zenteto;

final class ContactSelectionRefreshTask implements Runnable {
    final ContactSelectionActivity$ContactsReloadTask owner;

    ContactSelectionRefreshTask(ContactSelectionActivity$ContactsReloadTask owner) {
        this.owner = owner;
    }

    public final void run() {

        ContactSelectionActivity$ContactsReloadTask task = this.owner;
        ContactSelectionActivity.callUpdateContactList(task.activity, task.contacts.a);
    }
}
