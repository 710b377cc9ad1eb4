/*
 * Lists DirectChat records, showing each full number and its age, with a button that opens a
 * WhatsApp chat to that number with a preset greeting, using view-bound rows held by
 * ChatViewHolder.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding
import app.campaign.WhatsAppUtils
import app.util2.AppUtils
import com.zenteto.db.DirectChat

class ChatHistoryAdapter(
    private val historyList: ArrayList<DirectChat>,
    private val context: Context
) : RecyclerView.Adapter<ChatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding = ChatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChatViewHolder(binding)
    }

    override fun getItemCount(): Int = historyList.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {

        val chat = historyList[position]
        // Plain concatenation with no separator, so any prefix must already be in countryCode.
        val number = chat.countryCode+chat.phoneNumber
        holder.binding.numberText.text = number
        // A null timestamp leaves the label empty, since let yields null.
        holder.binding.timeText.text = chat.timestamp?.let { AppUtils.getTimeAgo(it) }

        holder.binding.chatButton.setOnClickListener {
            WhatsAppUtils.openWhatsAppChat(context, number, "Hi..")
        }
    }
}
