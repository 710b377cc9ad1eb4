/*
 * Shows each contact's sending state in a list built on ContactSelectionAdapter. Binding hides the
 * inherited selection widgets and turns the row button into a coloured status label. Tapping a row
 * whose state is selected, failed, sent or not sent relabels the button and passes the row
 * position to sendNowClick.
 */
package com.zenteto

import android.graphics.Color
import android.util.Log
import android.view.View
import com.zenteto.db.campaign.ContactState

class ContactStatusAdapter(
    private val sendNowClick: ContactSentStatusActivity.OnSendNowClickListener,
    ) : ContactSelectionAdapter() {

    override fun onBindViewHolder(holder: ContactSelectionAdapter.ContactViewHolder, position: Int) {
        // The parent binds the row first, so the visibility changes below override whatever it
        // set.
        super.onBindViewHolder(holder, position)
        holder.selectedMark.visibility = View.GONE
        holder.selectIcon.visibility = View.GONE
        holder.actionIcon.visibility = View.GONE
        holder.checkBox.visibility = View.GONE
        holder.getSelectButton().visibility = View.VISIBLE
        holder.checkBox.visibility = View.GONE
        holder.selectIcon.visibility = View.GONE
        Log.d("TAG", "onBindViewHolderContactState: ${filteredContacts[position]}")
        // For example, a FAILED contact shows a blue Send Now label and a SENT one a green Resend
        // label; any state not listed here hides the button.
        when(filteredContacts[position].state) {
            ContactState.SELECTED, ContactState.FAILED -> {
                holder.getSelectButton().visibility = View.VISIBLE
                holder.getSelectButton().text = "Send Now"
                holder.getSelectButton().setTextColor(Color.parseColor("#2EAEEF"))
            }
            ContactState.SENT ->{
                holder.getSelectButton().text = "Resend"
                holder.getSelectButton().setTextColor(Color.parseColor("#3BE23B"))
            }

            ContactState.NOT_SENT -> {
                holder.getSelectButton().text = "Not on WhatsApp"
                holder.getSelectButton().setTextColor(Color.parseColor("#979797"))
            }
            else -> holder.getSelectButton().visibility = View.GONE
        }
        // The position is captured at bind time, and the listener sits on the whole row, not only
        // on the button.
        holder.itemView.setOnClickListener {
            onSendNowTapped(position,holder,it)
        }
    }

    private fun onSendNowTapped(
        position: Int,
        holder: ContactSelectionAdapter.ContactViewHolder,
        it: View?
    ) {
        val contact = filteredContacts[position]
        // Any state other than the four listed leaves the tap without effect.
        when(contact.contactState){
            ContactState.SELECTED,ContactState.FAILED,ContactState.SENT,ContactState.NOT_SENT ->{
                holder.getSelectButton().text = "Send Now"
                sendNowClick.onSendNowClick(position)
            }
            else -> {

            }
        }
    }

    override fun getItemCount(): Int = filteredContacts.size
}
