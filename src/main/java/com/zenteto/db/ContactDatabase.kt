/*
 * Declares the Room database over contact, group and contact-group link entities; Room generates
 * the three DAO accessors, and the companion caches one built instance for the whole process.
 */
package com.zenteto.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenteto.model.ContactModel

@Database(
    entities = [ContactModel::class, Group::class, ContactGroup::class],
    version = 1,
    exportSchema = false
)
abstract class ContactDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactDao
    abstract fun contactGroupsDao(): ContactGroupDao
    abstract fun groupDao(): GroupDao

    companion object {
        var contactDatabase: ContactDatabase? = null

        // Lazily builds the one shared database on first use and reuses it afterwards
        @Synchronized
        fun getContactDatabase(context: Context): ContactDatabase {
            // @Synchronized holds the companion lock across this check and the build, so two
            // threads calling at once cannot each build a database.
            if (contactDatabase == null) {
                contactDatabase =
                    Room.databaseBuilder(context, ContactDatabase::class.java, "PHONE_CONTACT_TABLE").build()
            }
            return contactDatabase as ContactDatabase
        }
    }
}
