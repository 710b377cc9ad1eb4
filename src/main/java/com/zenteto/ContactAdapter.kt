/*
 * Shows a removable list of selected contacts in a RecyclerView. Callers fill it through
 * setContacts or addContact, and each bound row shows the contact's name (or its phone number when
 * the name is null or empty) beside a photo or a default avatar. Tapping a row notifies the
 * OnRemoveSelectionListener and then removes that row, while tapping the name only shows a toast.
 * Each change to the contacts list is paired with the matching notify call so the view stays in
 * step.
 */
package com.zenteto

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.util2.AppUtils
import app.campaign.ContactPhotoLoader
import app.ui.AnimResources
import app.ui.CampaignIcons
import app.ui.LayoutIds
import app.ui.ViewIds

import com.zenteto.model.ContactModel

class ContactAdapter(private val context: Context, private val onRemoveSelection: OnRemoveSelectionListener)
    : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    private val contacts = ArrayList<ContactModel>()
    private val logTag: String = "SelectionContactsA"


    interface OnRemoveSelectionListener {
        fun onContactRemoved(position: Int,model: ContactModel)
    }


    fun setContacts(contacts: List<ContactModel>) {
        this.contacts.clear()
        this.contacts.addAll(contacts)
        notifyDataSetChanged()
    }

    fun addContact(contact: ContactModel) {
        contacts.add(contact)
        // The contact is appended, so its position is the last index, size - 1.
        notifyItemInserted(contacts.size - 1)
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getContacts():ArrayList<ContactModel> = contacts


    fun getSelectionListener(): OnRemoveSelectionListener {
        return onRemoveSelection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(LayoutIds.contactItem, parent, false)
        return ContactViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        // A new animation is loaded and attached on every bind, including rebinds of recycled
        // rows.
        holder.container.animation = AnimationUtils.loadAnimation(context,
            AnimResources.itemAnimation
        )
        holder.nameText.text = if (!contact.name.isNullOrEmpty()) contact.name else contact.phoneNumber
        holder.nameText.setOnClickListener {
            showUserInfo(contact, holder.nameText)
        }

        // The photo is looked up by contactId on each bind. A null result sets the default avatar,
        // so a recycled row never keeps the previous contact's photo.
        val photo = ContactPhotoLoader.loadContactPhoto(context, contact.contactId)
        if (photo != null) {
            holder.avatar.setImageBitmap(photo)
        } else {
            holder.avatar.setImageResource(CampaignIcons.defaultAvatar)
        }

    }

    private fun showUserInfo(
        users: ContactModel,
        view: View
    ){
        AppUtils.showToast(
            context,
            "User Info: ${if (!users.name.isNullOrEmpty()) users.name else users.phoneNumber}"
        )
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    fun removeItem(position: Int) {
        // The position is checked against the current count, so a stale or -1 position only logs a
        // message.
        if (position >=0 && position < itemCount) {
            contacts.removeAt(position)
            notifyItemRemoved(position)
            Log.d(logTag, "onRemove: $position")
        } else {
            Log.d(logTag, "onRemove: Faailed")
        }
    }

    fun removeBySearchKey(position: Int) {
        if (contacts.size > 0) {
            Log.d(logTag, "onRemoveBySearch: $position")
            // Nothing is removed when no contact carries the key
            var foundPositionFlag = -1
            var index = 0
            // The loop does not stop at a match, so with several matches the last one wins. For
            // example, keys [3, 7, 3] searched for 3 remove index 2.
            contacts.forEach {
                val searchKey = it.key
                if (searchKey !=null && searchKey == position) {
                    foundPositionFlag = index
                    Log.d(logTag, "onRemoveBySearch: position Found $index Size: "+contacts.size)
                }
                index++

            }
            if (foundPositionFlag >= 0) {
                contacts.removeAt(foundPositionFlag)
                notifyItemRemoved(foundPositionFlag)
            }
        }
    }

    fun clearAll() {
        contacts.clear()
        notifyDataSetChanged()
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val avatar : de.hdodenhof.circleimageview.CircleImageView = itemView.findViewById(ViewIds.contactAvatar)!!
         val nameText: TextView = itemView.findViewById(ViewIds.contactName)!!
         val container: ConstraintLayout = itemView.findViewById(ViewIds.contactItemContainer)!!

        init {
            itemView.setOnClickListener {v->
                val position = adapterPosition
                // adapterPosition is -1 while the holder is detached or an update is pending, and
                // this check rejects that value. The listener receives the model before removeItem
                // drops it from the list.
                if (position >= 0 && position < itemCount) {
                    onRemoveSelection.onContactRemoved(adapterPosition,contacts[adapterPosition])
                    removeItem(adapterPosition)
                   }
            }
        }
    }
}
