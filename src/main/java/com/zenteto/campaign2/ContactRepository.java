/*
 * Thin wrapper over ContactDao: getContacts returns the DAO's getAll Single unchanged, and
 * insertContacts passes the list to insertAll.
 */
package com.zenteto.campaign2;

import app.dao.ContactDao;
import com.zenteto.model.ContactModel;

import java.util.List;

import io.reactivex.Single;

public final class ContactRepository  {
    public ContactRepository(ContactDao contactDao) {
        this.contactDao = contactDao;
    }

    public final Single<List<ContactModel>> getContacts() {
        return contactDao.getAll();

    }

    public final void insertContacts(List<? extends ContactModel> contacts) {
        // The wildcard list is cast to List<ContactModel> so that it matches the insertAll
        // signature.
        contactDao.insertAll((List<ContactModel>) contacts);

    }

    private final ContactDao contactDao;
}
