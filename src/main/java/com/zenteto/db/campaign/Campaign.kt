/*
 * Holds the settings and progress counters of one message-sending campaign and carries them across
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order, so the two must always change together. Each nullable
 * number, boolean or enum is preceded by an int flag, 1 for present and 0 for null. Selected
 * contacts follow as a flag, a count and then each ContactModel's own record.
 */
package com.zenteto.db.campaign

import android.os.Parcel
import android.os.Parcelable

import com.zenteto.model.ContactModel

import java.util.ArrayList

data class Campaign (

    var campaignId : Long? = null,

    var campaignName: String? = null,
    var state : CampaignState? = null,
    var message : String? = null,
    var filesUri : ArrayList<String>? = null,
    var sendMode : String? = null,
    var groupId : Int? = null,
    var importId : Long? = null,
    var totalContact : Long = 0,
    var sendProgressCount : Int = 0,
    var sentSuccessCount : Int = 0,
    var notValidNumberCount : Int = 0,
    var startTime : Long = 0,
    var completedTime : Long = 0,
    var packageName : String? = null,
    var dualAppChoice : Int? = null,
    var isAntiBanEnabled : Boolean? = null,
    var delayTime : Long? = null,
    var sendBySMS : Boolean? = null,
    var countryCode : String? = null,
    var isCheckBusiness : Boolean? = null,
    var selectedContactCsv : String? = null,
    var selectedContacts : ArrayList<ContactModel>? = null
) : Parcelable
{
    // Each `if (parcel.readInt() == 0) null else ...` consumes the presence flag first; for
    // example, a null campaignId was written as a single int 0, so this yields null without
    // reading a long.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CampaignState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            ArrayList<ContactModel>(count).apply {
                // The count is the int written just after the flag, so flag 1 and count 2 are
                // followed by two ContactModel records.
                repeat(count) {
                    // Each contact reads its own bytes, so this must stay in step with
                    // ContactModel.writeToParcel.
                    add(ContactModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    // Field order here is the read order of the Parcel constructor; inserting or reordering a
    // write shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            campaignId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            writeString(campaignName)

            // The state is stored by its enum name and restored with valueOf, which throws if the
            // name no longer matches a CampaignState constant.
            state?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            writeString(message)
            // No flag is written here, because Parcel's string-list encoding records a null list
            // itself and createStringArrayList returns null for it.
            writeStringList(filesUri)
            writeString(sendMode)

            groupId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            importId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            // These counters and timestamps are non-null, so they are written directly with no
            // presence flag.
            writeLong(totalContact)
            writeInt(sendProgressCount)
            writeInt(sentSuccessCount)
            writeInt(notValidNumberCount)
            writeLong(startTime)
            writeLong(completedTime)
            writeString(packageName)

            dualAppChoice?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // A present boolean is written as the flag 1 followed by 1 or 0; the reader treats any
            // non-zero value as true.
            isAntiBanEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            delayTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            sendBySMS?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            writeString(countryCode)

            isCheckBusiness?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            writeString(selectedContactCsv)

            // The layout is flag 1, the list size, then each contact in list order; a null list
            // writes only 0.
            selectedContacts?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { contact ->
                    contact.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android calls this creator to rebuild a Campaign from a Parcel.
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        /**
         * Returns an array whose slots are all null.
         */
        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
