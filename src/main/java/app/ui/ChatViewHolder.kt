/*
 * Holds a chat row's binding so the adapter reaches its views directly.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding

class ChatViewHolder(val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root)
