/*
 * Declares the storage operations for campaign-contact rows: batch insert, single and batch
 * delete, full-row update, a synchronous full listing, and Single-returning lookups by campaign
 * id, one joined with phone contacts and one filtered by ContactState.
 */
package com.zenteto.db.campaign;

import com.zenteto.model.ContactModel;

import java.util.List;

import io.reactivex.Single;

public interface CampContactDao {
    void insertAll(List<CampContact> phoneContactTables);

    void delete(CampContact phoneContactTable);

    void deleteAll(List<CampContact> phoneContactTables);

    void update(CampContact entity);

    List<CampContact> getAll();

    Single<List<CampContact>> getCampContactFromCampId(long campId);

    Single<List<ContactModel>> getContactsFromCampId(long campId);

    void updateContactState(CampContact campContact);

    Single<List<CampContact>> getFailedCampContactFromCampId(long campId, ContactState contactState);
}
