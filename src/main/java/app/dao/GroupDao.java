package app.dao;

import com.zenteto.db.Group;

/**
 * The data access object (DAO) for accessing and updating data in the Group table.
 */
public interface GroupDao {

    /**
     * Replaces an existing group with the same id rather than failing.
     */
    void insert(Group group);

    /**
     * Changes nothing when no row has the group's id.
     */
    void update(Group group);

}
