/*
 * CampContactConverter delivers converted ContactModel lists to onContactsLoaded, and
 * ContactsErrorHandler forwards throwables to onError.
 */
package com.zenteto.callbacks;

import com.zenteto.model.ContactModel;

import java.util.List;

public interface ContactListCallback {
    void onContactsLoaded(List<? extends ContactModel> contacts);
    void onError(Throwable error);
}
