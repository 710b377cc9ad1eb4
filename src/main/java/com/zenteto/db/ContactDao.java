/*
 * Declares the contact operations callers rely on: single and batch writes, synchronous lookups
 * and counts, and k_2-returning reads for all contacts, for one contact by id and for the count.
 */
package com.zenteto.db;

import com.zenteto.model.ContactModel;

import g.c.k_2;

import java.util.List;

public interface ContactDao {
    void insert(ContactModel contact);

    void update(ContactModel contact);

    k_2<List<ContactModel>> getAll();

    k_2<ContactModel> observeById(int id);

    k_2<Integer> getCountAsync();

    List<Long> insertAllGetIds(List<? extends ContactModel> contacts);

    int getCount();

    ContactModel getById(int id);

    void delete(ContactModel contact);

    void insertAll(List<? extends ContactModel> contacts);

    void deleteAll(List<? extends ContactModel> contacts);
}
