/*
 * Shows a list of senders, one row each with the sender name, message text, formatted time and an
 * avatar, and opens a chat screen for that sender when a row is tapped. The list lives in items,
 * starts empty and is replaced whole by setItems. setItems does not notify the RecyclerView, so
 * the caller has to trigger a refresh after swapping the list. onCreateViewHolder inflates a row
 * and attaches its click listener once, and onBindViewHolder fills that row again each time it is
 * reused for a position.
 */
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
import app.notification.ImageStorage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
	/**
	 * Starts as an immutable empty list, so getItemCount returns 0 before setItems runs; binding
	 * and the click handler both index into whichever list is current.
	 */
	private List<WaMessage> items = Collections.emptyList();

	@Override
	public int getItemCount() {
		return items.size();
	}

	public final List<WaMessage> getItems() {
		return items;
	}

	@Override
	public void onBindViewHolder(ChatViewHolder holder, int position) {
		// The Intrinsics checks throw NullPointerException at once for a null holder or a missing
		// view, instead of failing later inside setText.
		Intrinsics.checkNotNullParameter(holder, "holder");
		View nameItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(nameItemView, "holder.itemView");
		TextView nameTextView = (TextView) nameItemView
				.findViewById(R.id.nameTextView);
		Intrinsics.checkNotNullExpressionValue(nameTextView, "holder.itemView.nameTextView");
		nameTextView.setText(items.get(position).getName());
		View messageItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(messageItemView, "holder.itemView");
		TextView messageTextView = (TextView) messageItemView
				.findViewById(R.id.messageTextView);
		Intrinsics.checkNotNullExpressionValue(messageTextView, "holder.itemView.messageTextView");
		messageTextView.setText(items.get(position).getMessage());
		View timeItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(timeItemView, "holder.itemView");
		TextView timeTextView = (TextView) timeItemView
				.findViewById(R.id.timeTextView);
		Intrinsics.checkNotNullExpressionValue(timeTextView, "holder.itemView.timeTextView");
		timeTextView.setText(AppUtils.formatTime(items.get(position)
				.getTimestamp()));
		// Every branch sets the image, whether a stored bitmap for the name, the default contact
		// drawable for a null name or no stored image, or the same drawable if anything here
		// throws. Holders are recycled, so a branch that set nothing would leave the previous
		// sender's avatar in the row.
		try {
			String name = items.get(position).getName();
			if (name != null) {
				Bitmap avatar = ImageStorage.INSTANCE.loadImage(name);
				if (avatar != null) {
					View avatarItemView = holder.itemView;
					Intrinsics.checkNotNullExpressionValue(avatarItemView, "holder.itemView");
					((ImageView) avatarItemView.findViewById(R.id.user_image_view))
							.setImageBitmap(avatar);
					return;
				}
				View noAvatarItemView = holder.itemView;
				Intrinsics.checkNotNullExpressionValue(noAvatarItemView, "holder.itemView");
				((ImageView) noAvatarItemView.findViewById(R.id.user_image_view))
						.setImageResource(R.drawable.avatar_contact);
				return;
			}
			View noNameItemView = holder.itemView;
			Intrinsics.checkNotNullExpressionValue(noNameItemView, "holder.itemView");
			((ImageView) noNameItemView.findViewById(R.id.user_image_view))
					.setImageResource(R.drawable.avatar_contact);
			return;
		} catch (Exception e) {
			View errorItemView = holder.itemView;
			Intrinsics.checkNotNullExpressionValue(errorItemView, "holder.itemView");
			((ImageView) errorItemView.findViewById(R.id.user_image_view))
					.setImageResource(R.drawable.avatar_contact);
		}
	}

	@Override
	public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_wa_chat_message, parent,
				false);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026t_message, parent, false)");
		return new ChatViewHolder(view);
	}

	public final void setItems(List<WaMessage> newItems) {
		Intrinsics.checkNotNullParameter(newItems, "<set-?>");
		items = newItems;
	}

	/**
	 * Inner class rather than static, so the click listener can read the adapter's current items.
	 */
	public final class ChatViewHolder extends RecyclerView.ViewHolder {
		public ChatViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			// opens the chat of the tapped contact
			view.setOnClickListener(clicked -> {
				Intent intent = new Intent(view.getContext(), WaChatActivity.class);
				// The position is read when the click happens, not when the holder is created,
				// because one holder is bound to different positions as it is recycled; the chat
				// screen gets the sender under the "name" extra.
				intent.putExtra("name", items.get(getAdapterPosition()).getName());
				view.getContext().startActivity(intent);
			});
		}
	}
}
