/*
 * Holds one record of a user's referral use and moves it across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor must read them back in exactly
 * that order. Any field added or reordered has to change in both places together.
 */
package com.torletor.basetools.refer

import android.os.Parcel
import android.os.Parcelable

data class UsedUsersData(
    var benefit: Float? = null,
    var usedUserId: String? = null,
    var name : String? = null,
    var date : Long? = null,
    var plan: String? = null,
    var plan_price: Long? = null,
) : Parcelable {
    /**
     * benefit is read as a primitive float, so a null benefit comes back as 0f. date and
     * plan_price go through readValue, so null survives for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always write a float so the reading constructor stays aligned
        parcel.writeFloat(benefit ?: 0f)
        parcel.writeString(usedUserId)
        parcel.writeString(name)
        parcel.writeValue(date)
        parcel.writeString(plan)
        parcel.writeValue(plan_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsedUsersData> {
        override fun createFromParcel(parcel: Parcel): UsedUsersData {
            return UsedUsersData(parcel)
        }

        /**
         * Returns only null slots; the platform fills them in afterwards.
         */
        override fun newArray(size: Int): Array<UsedUsersData?> {
            return arrayOfNulls(size)
        }
    }
}
