package com.zenteto.model

import android.os.Parcel
import android.os.Parcelable

import com.zenteto.db.campaign.ContactState

/**
 * A phone contact, one row of PHONE_CONTACT_TABLE (key and isSelected are NOT NULL columns, hence
 * their defaults). msg and jabberId are not stored: they carry a CSV row's own message and number
 * to the sender.
 */
data class ContactModel(
    var name: String? = null,
    var phoneNumber: String? = null,
    var countryCode: String? = null,
    var photoUri: String? = null,
    var contactId: String? = null,
    var id: Int? = null,
    var key: Int? = 0,
    var isSelected: Boolean? = false,
    var state: ContactState? = null,
    var msg: String? = null,
    var jabberId: String? = null
) : Parcelable {

    /** The send state under the name the status screens use. */
    var contactState: ContactState?
        get() = state
        set(value) {
            state = value
        }

    // Reads the fields in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { ContactState.valueOf(it) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCode)
        parcel.writeString(photoUri)
        parcel.writeString(contactId)
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        key?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isSelected?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(state?.name)
        parcel.writeString(msg)
        parcel.writeString(jabberId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel = ContactModel(parcel)

        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}
