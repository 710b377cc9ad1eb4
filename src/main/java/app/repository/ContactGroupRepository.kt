package app.repository

import com.zenteto.db.GroupDao
import app.dao.ItemDao

/**
 * Repository for Contact Group operations.
 */
class ContactGroupRepository(
    private val newContactGroupDao: ItemDao,
    private val groupDao: GroupDao
)
