/*
 * Forwards a Throwable unchanged to the onError method of a ContactListCallback. The callback is
 * called without a null check, so it must be set.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.ContactListCallback;

import i.d0.d.n;

final class ContactsErrorHandler<T> implements g.c.p.c<Throwable> {
    ContactsErrorHandler(ContactListCallback contactListCallback) {
        this.callback = contactListCallback;
    }

    @Override
    public final void b(Throwable th) {
        ContactListCallback contactListCallback = callback;
        n.b(th, "it");
        contactListCallback.onError(th);

    }

    final ContactListCallback callback;
}
