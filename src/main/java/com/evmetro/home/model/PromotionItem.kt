/*
 * Holds one promotion entry that Gson fills from JSON through the SerializedName keys. Every field
 * is nullable and defaults to null, so missing keys stay null. The hand-written Parcelable code
 * writes the eleven fields in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.evmetro.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionItem(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("btn_action")
    val btnAction: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("btn_text")
    val btnText: String? = null,
    @SerializedName("update_number")
    val updateNumber: Int? = null,
    @SerializedName("promo_image")
    val promoImage: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("click")
    val click: String? = null,
    @SerializedName("resources")
    val resources: List<String>? = null,
    @SerializedName("click_data")
    val clickData: String? = null,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping any two reads would
     * shift every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        parcel.writeString(btnAction)
        parcel.writeString(title)
        parcel.writeString(btnText)
        parcel.writeValue(updateNumber)
        parcel.writeString(promoImage)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(click)
        // Pairs with createStringArrayList in the constructor, so a null list is read back as
        // null.
        parcel.writeStringList(resources)
        parcel.writeString(clickData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild single items and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PromotionItem> {
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            return PromotionItem(parcel)
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }


}
