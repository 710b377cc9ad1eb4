package com.zenteto.db;

import io.reactivex.Single;

import java.util.List;

/** GROUP_TABLE: the user's contact groups. */
public interface GroupDao {
    /** The id of the first group whose name matches the LIKE pattern, 0 when none does. */
    int countByNameLike(String name);

    /** Replaces an existing group with the same id. */
    void insert(Group group);

    void delete(Group group);

    /** Fails with EmptyResultSetException when no group has the id. */
    Single<Group> observeById(int id);

    void update(Group group);

    Single<List<Group>> getAll();

    default Single<Group> getGroup(int id) {
        return observeById(id);
    }

    default int getGroupId(String name) {
        return countByNameLike(name);
    }
}
