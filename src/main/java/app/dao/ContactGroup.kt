/*
 * Room entity for table contact_group that links a contact id string to a group id.
 */
package app.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_group")
data class ContactGroup(
    @PrimaryKey() val id: Int? = null,
    @ColumnInfo(name = "contact_id") val contactId: String? = null,
    @ColumnInfo(name = "group_id") val groupId: Int? = null
)
