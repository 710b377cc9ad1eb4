package com.zenteto.model

import android.os.Parcel
import android.os.Parcelable

/** A saved quick reply: its message, category and, optionally, the contact it is for. */
data class QuickReply(
    var id: Int? = null,
    var message: String? = null,
    var category: String? = null,
    var phoneNumber: String? = null,
    var contactName: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(message)
        parcel.writeString(category)
        parcel.writeString(phoneNumber)
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickReply> {
        override fun createFromParcel(parcel: Parcel): QuickReply = QuickReply(parcel)

        override fun newArray(size: Int): Array<QuickReply?> = arrayOfNulls(size)
    }
}
