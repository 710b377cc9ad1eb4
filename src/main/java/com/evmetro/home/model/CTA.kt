/*
 * Parcelable holder of nine strings for a call-to-action card. writeToParcel writes the fields in
 * declaration order, and Creator reads them back in that same order, so the two must change
 * together. CREATOR exposes the Creator to the Android Parcelable framework.
 */
package com.evmetro.home.model

import android.os.Parcel
import android.os.Parcelable

data class CTA(
    val background_color: String,
    val btn_action: String,
    val btn_text: String,
    val right_image: String,
    val subtitle: String,
    val title: String,
    val background_image: String,
    val click: String,
    val click_data: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background_color)
        parcel.writeString(btn_action)
        parcel.writeString(btn_text)
        parcel.writeString(right_image)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(background_image)
        parcel.writeString(click)
        parcel.writeString(click_data)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CTA> {
        override fun createFromParcel(parcel: Parcel): CTA {
            // The !! assertions rely on every written field being a non-null String, so a parcel
            // with a null entry in any of these nine positions throws.
            return CTA(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CTA?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTA> = Creator()
    }
}
