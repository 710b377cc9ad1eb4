/*
 * Returns the GroupDatabase from getInstance, given the app context, on each call.
 */
package com.evmetro.home

import com.zenteto.db.GroupDatabase
import com.torletor.basetools.AppState

/**
 * Usable wherever a () -> GroupDatabase parameter is expected.
 */
internal object GroupDatabaseProvider : () -> GroupDatabase {
    override fun invoke(): GroupDatabase {
        return GroupDatabase.getInstance(AppState.getAppContext())
    }
}
