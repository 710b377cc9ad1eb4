/*
 * Passes a compound button's checked changes to the selection adapter. Every change, whether to
 * checked or unchecked, toggles the bound contact by its key and then makes the adapter dispatch
 * its new selection count.
 */
package com.zenteto;

import android.widget.CompoundButton;

import com.zenteto.model.ContactModel;

final class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ContactSelectionAdapter owner;
    final ContactModel contactModel;

    ContactCheckedListener(ContactSelectionAdapter adapter, ContactModel contactModel) {
        this.owner = adapter;
        this.contactModel = contactModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer key = this.contactModel.getKey();
        // A contact whose key is null is toggled under key 0.
        this.owner.toggleSelection(key != null ? key : 0, this.contactModel);
        ContactSelectionAdapter.dispatchSelectionCountOf(this.owner);
    }
}
