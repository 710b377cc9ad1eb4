/*
 * Holds one video entry with its links, thumbnail and captions, and implements Parcelable by hand
 * so it can be passed in a Bundle. writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.evmetro.home.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val on_app_url: String,
    val on_yt_short_url: String,
    val on_yt_url: String,
    val sub_title: String,
    val thumbnail: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written in constructor order, and createFromParcel reads them back by
        // position, so reordering either side swaps values.
        parcel.writeString(on_app_url)
        parcel.writeString(on_yt_short_url)
        parcel.writeString(on_yt_url)
        parcel.writeString(sub_title)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Each readString result is forced non-null with !!, so a parcel holding a null string
            // throws NullPointerException.
            return Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
