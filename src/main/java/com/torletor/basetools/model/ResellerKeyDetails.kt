/*
 * Holds one reseller key record with every field nullable, and lets Android pass it between
 * components inside a Parcel. writeToParcel writes the twelve fields in constructor order, and the
 * Parcel constructor reads them back in that same order, so both lists must change together.
 */
package com.torletor.basetools.model

import android.os.Parcel
import android.os.Parcelable

data class ResellerKeyDetails(
    var crDate: Long? = null,
    var active: Int? = null,
    var isCombo: Int? = null,
    var owner: String? = null,
    var discountInPercent: Int? = null,
    var plan: String? = null,
    var valid: String? = null,
    var key: String? = null,
    var usedBy: String? = null,
    var usedByName: String? = null,
    var planPrice: Int? = null,
    var uDate: Long? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; readValue with an as? cast
     * returns null for a written null, and also for a value of another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with each number, so a null survives the round trip, which
        // writeLong or writeInt could not carry.
        parcel.writeValue(crDate)
        parcel.writeValue(active)
        parcel.writeValue(isCombo)
        parcel.writeString(owner)
        parcel.writeValue(discountInPercent)
        parcel.writeString(plan)
        parcel.writeString(valid)
        parcel.writeString(key)
        parcel.writeString(usedBy)
        parcel.writeString(usedByName)
        parcel.writeValue(planPrice)
        parcel.writeValue(uDate)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ResellerKeyDetails> {
        override fun createFromParcel(parcel: Parcel): ResellerKeyDetails {
            return ResellerKeyDetails(parcel)
        }

        override fun newArray(size: Int): Array<ResellerKeyDetails?> {
            return arrayOfNulls(size)
        }
    }
}
