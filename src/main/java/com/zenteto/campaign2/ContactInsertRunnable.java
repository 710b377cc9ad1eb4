/*
 * Copies contacts into a campaign. It loads each contact id from the contact DAO and builds a
 * CampContact row that links the campaign id, the contact id, the phone number and the name, with
 * state SELECTED. It then stores all rows with one insertAll call and logs the row count next to
 * the repository's success and request counters. An empty id list still performs an insertAll with
 * no rows.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.db.campaign.CampContact;
import com.zenteto.db.campaign.Campaign;
import com.zenteto.db.campaign.ContactState;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

final class ContactInsertRunnable implements g.c.p.a {
    ContactInsertRunnable(CampContactRepository campContactRepository, List list, Campaign campaign) {
        this.fetcher = campContactRepository;
        this.contacts = list;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : contacts) {
            // Elements must be Numbers, or the cast throws; each is read as an int id, so 42
            // becomes contactIdForCamp 42L on the row.
            int intValue = ((Number) obj).intValue();
            // Every id must resolve to a stored contact, because the model is read below without a
            // null check.
            ContactModel model = CampContactRepository.getGroupDatabaseOf(fetcher).contactDao().getContactById(intValue);
            CampContact campContact = new CampContact(null, null, null, null, null, null, 63, null);
            campContact.setCampToCampContactId(campaign.getCampaignId());
            campContact.setContactIdForCamp(Long.valueOf((long) intValue));
            campContact.setSendTo(model.getPhoneNumber());
            campContact.setSenderName(model.getName());
            campContact.setState(ContactState.SELECTED);
            arrayList.add(campContact);
        }
        // The rows are collected first and then inserted in a single DAO call, rather than one
        // insert per contact.
        CampContactRepository.getGroupDatabaseOf(fetcher).campContactDao().insertAll(arrayList);
        Log.d(fetcher.getLogTag(), "onContactFetched: Inserted Success full size " + arrayList.size() + ", succ= " + fetcher.getSuccessCount() + " request " + fetcher.getRequestCount());
    }

    final Campaign campaign;
    final List contacts;
    final CampContactRepository fetcher;
}
