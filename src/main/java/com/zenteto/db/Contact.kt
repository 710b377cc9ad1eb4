/*
 * Room entity storing one contact per row in the table named by PHONE_CONTACT_TABLE.
 */
package com.zenteto.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PHONE_CONTACT_TABLE)
data class Contact(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var name: String,
    var phone: String,
    var countryCode: String,
    val photoUri: String,
    val email : String ,
    val address : String
) {
}

const val PHONE_CONTACT_TABLE = "Phone_Contact_Table"
