/*
 * Gives Dagger one database and its three DAOs per component; every DAO provider takes the
 * database from provideDb, so all of them share it.
 */
package com.zenteto.di

import android.app.Application
import androidx.room.Room
import com.zenteto.db.ContactDao
import com.zenteto.db.ContactDatabase
import com.zenteto.db.ContactGroupDao
import com.zenteto.db.GroupDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideContactDao(db: ContactDatabase): ContactDao = db.contactDao()

    @Provides
    @Singleton
    fun provideContactGroupDao(db: ContactDatabase): ContactGroupDao = db.contactGroupsDao()

    @Provides
    @Singleton
    fun provideDb(app: Application): ContactDatabase =
        Room.databaseBuilder(app, ContactDatabase::class.java, "wt_contact.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideGroupDao(db: ContactDatabase): GroupDao = db.groupDao()
}
