package com.zenteto.db

import com.zenteto.model.ContactModel

import java.io.Serializable

/**
 * A contact group, one row of GROUP_TABLE; its members are rows of NEW_CONTACT_IN_GROUP_TABLE.
 * Passed between screens as a Serializable extra.
 */
data class Group(
    var id: Int? = null,
    var count: Int? = null,
    var name: String? = null,
    var description: String? = null
) : Serializable {
    /** Members a screen attached after loading them; not a column. */
    @Transient
    var contactsList: ArrayList<ContactModel>? = null
}
