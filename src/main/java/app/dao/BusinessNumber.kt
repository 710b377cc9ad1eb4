/*
 * Holds a business contact's optional fields and lets the object cross Android component
 * boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order, because a Parcel is read back strictly in sequence. Each nullable Int is stored as a
 * presence flag followed by its value, and strings are written directly.
 */
package app.dao

import android.os.Parcel
import android.os.Parcelable

data class BusinessNumber (
    var id: Int? = null,
    var email: String? = null,
    var name: String? = null,
    var website: String? = null,
    var number: String? = null,
    var anotherDetails: String? = null,
    var isSelected: Int? = null,
    var key: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int
    ) {

        // A null id writes only 0. An id of 7 writes 1 and then 7. The reader checks the flag
        // before reading a value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }

        out.writeString(email)
        out.writeString(name)
        out.writeString(website)
        out.writeString(number)
        out.writeString(anotherDetails)

        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isSelected!!)
        }

        out.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<BusinessNumber> {

        override fun createFromParcel(parcel: Parcel
        ): BusinessNumber {
            // Named arguments are evaluated in source order, so each read takes the slot that
            // writeToParcel filled at the same position.
            return BusinessNumber(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                email = parcel.readString(),
                name = parcel.readString(),
                website = parcel.readString(),
                number = parcel.readString(),
                anotherDetails = parcel.readString(),
                isSelected = if (parcel.readInt() == 0) null else parcel.readInt(),
                key = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BusinessNumber?> =
            arrayOfNulls(size)
    }
}
