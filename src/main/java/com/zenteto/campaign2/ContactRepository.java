package com.zenteto.campaign2;

import app.dao.ContactDao;
import com.zenteto.model.ContactModel;

import java.util.List;

import i.d0.d.n;

public final class ContactRepository  {
    public ContactRepository(ContactDao contactDao) {
        n.f(contactDao, "contactDao");
        this.contactDao = contactDao;
    }

    /**
     * Returns the DAO's stream as is; nothing here subscribes to it.
     */
    public final g.c.k_2<List<ContactModel>> getContacts() {
        return contactDao.getAll();

    }

    /**
     * Runs insertAll on the calling thread.
     */
    public final void insertContacts(List<? extends ContactModel> contacts) {
        n.f(contacts, "contacts");
        contactDao.insertAll(contacts);

    }

    private final ContactDao contactDao;
}
