package app.repository

import app.dao.GroupDao
import app.dao.ItemDao

/**
 * Repository for Contact Group operations.
 */
class ContactGroupRepository(
    private val newContactGroupDao: ItemDao,
    private val groupDao: GroupDao
)
