package app.repository

import com.zenteto.db.GroupDao
import app.dao.NewContactGroupDao

/**
 * Repository for Contact Group operations.
 */
class ContactGroupRepository(
    private val newContactGroupDao: NewContactGroupDao,
    private val groupDao: GroupDao
)
