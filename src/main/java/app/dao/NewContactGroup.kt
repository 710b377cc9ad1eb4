/*
 * Room entity for new_contact_group that ties a contact id to a group and a group phone contact
 * id. The two group columns are var, so they can change after construction.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "new_contact_group")
data class NewContactGroup(
    @PrimaryKey() val contactGroupId: Int? = null,
    @ColumnInfo(name = "contact_id") val contactId: String? = null,
    @ColumnInfo(name = "group_phone_contact_id") var groupPhoneContactId: Int? = null,
    @ColumnInfo(name = "group_id") var groupId: Int? = null
)
