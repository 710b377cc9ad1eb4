/*
 * Turns a list of CampContact rows into ContactModel objects and hands the whole list to the
 * ContactListCallback in one call. The b entry point casts its argument to List and delegates to
 * convertAndForward. The id, send-to number, sender name and state are copied field by field. An
 * empty input still produces one onContactsLoaded call with an empty list.
 */
package com.zenteto.campaign2;

import com.zenteto.callbacks.ContactListCallback;
import com.zenteto.db.campaign.CampContact;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import i.d0.d.n;

final class CampContactConverter<T> implements g.c.p.c {
    CampContactConverter(ContactListCallback eventEmitter) {
        this.callback = eventEmitter;
    }

    public final void convertAndForward(List<CampContact> list) {
        ArrayList arrayList = new ArrayList();
        n.b(list, "it");
        for (CampContact campContact : list) {
            ContactModel model = new ContactModel();
            Long contactIdForCamp = campContact.getContactIdForCamp();
            // A null contact id becomes 0. A non-null long is narrowed to int, so values beyond
            // int range wrap: 4294967297L becomes 1.
            model.setId(contactIdForCamp != null ? (int) contactIdForCamp.longValue() : 0);
            model.setPhoneNumber(campContact.getSendTo());
            model.setName(campContact.getSenderName());
            model.setContactState(campContact.getState());
            arrayList.add(model);
        }
        this.callback.onContactsLoaded(arrayList);
    }


    @Override
    public void b(Object o) {
        convertAndForward((List) o);
    }
    final ContactListCallback callback;
}
