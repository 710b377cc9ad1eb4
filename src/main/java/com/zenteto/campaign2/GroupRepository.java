/*
 * Repository over two DAOs. Group ids by name and group deletion go to GroupDao, while inserting
 * new contact groups goes to NewContactGroupDao, which is also exposed directly through a getter.
 * Every method delegates in a single call, so results and failures are whatever the DAOs produce.
 * For example, getGroupId returns exactly what groupDao.getGroupId gives for that name.
 */
package com.zenteto.campaign2;

import com.zenteto.db.Group;
import com.zenteto.db.GroupDao;
import app.dao.NewContactGroup;
import app.dao.NewContactGroupDao;

import java.util.List;

import i.d0.d.n;

public final class GroupRepository  {
    public GroupRepository(NewContactGroupDao newContactGroupDao, GroupDao groupDao) {
        n.f(newContactGroupDao, "newContactGroupDao");
        n.f(groupDao, "groupDao");
        this.newContactGroupDao = newContactGroupDao;
        this.groupDao = groupDao;
    }

    public final int getGroupId(String name) {
        n.f(name, "name");
        return groupDao.getGroupId(name);

    }

    public final NewContactGroupDao getNewContactGroupDao() {
        return newContactGroupDao;
    }

    public final void insertGroups(List<NewContactGroup> groupListNew) {
        n.f(groupListNew, "groupListNew");
        newContactGroupDao.insertAll(groupListNew);

    }

    public final void deleteGroup(Group group) {
        n.f(group, "group");
        groupDao.delete(group);

    }

    private final GroupDao groupDao;
    private final NewContactGroupDao newContactGroupDao;
}
