package com.evmetro.undelete.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.links.AppUtils;
import com.evmetro.undelete.WaChatActivity;
import com.evmetro.undelete.db.WaMessage;
import com.evmetro.undelete.ChatImageStore;

import i.d0.d.n;
import i.y.m_2;

import java.util.List;

/**
 * Lists one row per contact with name, last message, time and avatar. Tapping a row opens
 * WaChatActivity with that row's name as the "name" extra.
 */
public final class ChatAdapter extends RecyclerView.h_2<ChatAdapter.ChatViewHolder> {
	private List<WaMessage> items = m_2.g();

	@Override
	public int getItemCount() {
		return items.size();
	}

	public final List<WaMessage> getItems() {
		return items;
	}

	@Override
	public void onBindViewHolder(ChatViewHolder holder, int position) {
		n.f(holder, "holder");
		View nameItemView = holder.itemView;
		n.b(nameItemView, "holder.itemView");
		TextView nameTextView = (TextView) nameItemView
				.findViewById(R.id.nameTextView);
		n.b(nameTextView, "holder.itemView.nameTextView");
		nameTextView.setText(items.get(position).getName());
		View messageItemView = holder.itemView;
		n.b(messageItemView, "holder.itemView");
		TextView messageTextView = (TextView) messageItemView
				.findViewById(R.id.messageTextView);
		n.b(messageTextView, "holder.itemView.messageTextView");
		messageTextView.setText(items.get(position).getMessage());
		View timeItemView = holder.itemView;
		n.b(timeItemView, "holder.itemView");
		TextView timeTextView = (TextView) timeItemView
				.findViewById(R.id.timeTextView);
		n.b(timeTextView, "holder.itemView.timeTextView");
		timeTextView.setText(AppUtils.formatTime(items.get(position)
				.getTimestamp()));
		// Every path below sets the avatar view: the stored bitmap when one loads, otherwise
		// avatar_contact. The same default is used for a null name and for any exception, so a
		// recycled row never keeps the previous contact's picture.
		try {
			String name = items.get(position).getName();
			if (name != null) {
				Bitmap avatar = ChatImageStore.loadBitmap(name);
				if (avatar != null) {
					View avatarItemView = holder.itemView;
					n.b(avatarItemView, "holder.itemView");
					((ImageView) avatarItemView.findViewById(R.id.user_image_view))
							.setImageBitmap(avatar);
					return;
				}
				View noAvatarItemView = holder.itemView;
				n.b(noAvatarItemView, "holder.itemView");
				((ImageView) noAvatarItemView.findViewById(R.id.user_image_view))
						.setImageResource(R.drawable.avatar_contact);
				return;
			}
			View noNameItemView = holder.itemView;
			n.b(noNameItemView, "holder.itemView");
			((ImageView) noNameItemView.findViewById(R.id.user_image_view))
					.setImageResource(R.drawable.avatar_contact);
			return;
		} catch (Exception e) {
			View errorItemView = holder.itemView;
			n.b(errorItemView, "holder.itemView");
			((ImageView) errorItemView.findViewById(R.id.user_image_view))
					.setImageResource(R.drawable.avatar_contact);
		}
	}

	@Override
	public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		n.f(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_wa_chat_message, parent,
				false);
		n.b(view, "LayoutInflater.from(pare\u2026t_message, parent, false)");
		return new ChatViewHolder(view);
	}

	/**
	 * The list is kept as given, not copied, and nothing in this class redraws the rows after the
	 * swap.
	 */
	public final void setItems(List<WaMessage> newItems) {
		n.f(newItems, "<set-?>");
		items = newItems;
	}

	public final class ChatViewHolder extends RecyclerView.e0 {
		public ChatViewHolder(View view) {
			super(view);
			n.f(view, "view");
			// opens the chat of the tapped contact
			view.setOnClickListener(clicked -> {
				Intent intent = new Intent(view.getContext(), WaChatActivity.class);
				// The position is read at click time rather than at creation, so it follows the
				// row's current item after recycling.
				intent.putExtra("name", items.get(getAdapterPosition()).getName());
				view.getContext().startActivity(intent);
			});
		}
	}
}
