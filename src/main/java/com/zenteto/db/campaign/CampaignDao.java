/*
 * Declares Campaign storage operations: single and batch insert, delete and update, plus reads of
 * all rows, one row by id, and the row count.
 */
package com.zenteto.db.campaign;

import java.util.List;

import io.reactivex.Single;

public interface CampaignDao {
    long insert(Campaign campaign);

    void insertAll(List<Campaign> campaign);

    void delete(Campaign campaign);

    void deleteAll(List<Campaign> campaigns);

    int update(Campaign entity);

    Single<List<Campaign>> getAll();

    Single<Campaign> getCampaign(long id);

    Single<Integer> getCountAsync();

    int getCount();
}
