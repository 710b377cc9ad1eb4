/*
 * Callback for a contact taken off a list, given the index it held before removal and its model.
 */
package com.zenteto;

import com.zenteto.model.ContactModel;

public interface ContactRemoveListener {
    void onContactRemoved(int oldPosition, ContactModel contactModel);
}
