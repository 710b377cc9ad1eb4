/*
 * Callable that inserts the owner task's contacts through the contact DAO of the owner activity's
 * database and then returns i.x.a. The insert runs on whichever thread invokes call.
 */
package com.zenteto;

import java.util.concurrent.Callable;

final class InsertAllCallable<V> implements Callable<Object> {
    final ContactSelectionActivity$ContactsInsertTask owner;

    InsertAllCallable(ContactSelectionActivity$ContactsInsertTask owner) {
        this.owner = owner;
    }

    public final void insertRecords() {
        this.owner.activity.getGroupDatabase8().contactDao().insertAll(this.owner.contacts);
    }

    public Object call() {
        this.insertRecords();
        return i.x.a;
    }
}
