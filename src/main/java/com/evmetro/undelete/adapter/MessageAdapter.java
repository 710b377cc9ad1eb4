/*
 * Shows the messages of one conversation, one row each with the message text rendered as HTML, its
 * formatted time, and a text color that marks deleted messages. items starts empty and is replaced
 * whole by setItems, which does not notify the RecyclerView itself, so the caller must refresh the
 * list afterwards. Rows have no click handling.
 */
package com.evmetro.undelete.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.links.AppUtils;
import com.evmetro.undelete.db.WaMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
	/**
	 * Empty until setItems is called, so the list shows no rows rather than failing.
	 */
	private List<WaMessage> items = Collections.emptyList();

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		View messageItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(messageItemView, "holder.itemView");
		TextView messageTextView = (TextView) messageItemView
				.findViewById(R.id.messageTextView);
		Intrinsics.checkNotNullExpressionValue(messageTextView, "holder.itemView.messageTextView");
		// The message is parsed as HTML, so markup in it is interpreted. The sixteen &#160;
		// entities are non-breaking spaces, which HTML whitespace collapsing does not remove.
		messageTextView
				.setText(Html.fromHtml(items.get(position).getMessage()
						+ " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
		View timeItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(timeItemView, "holder.itemView");
		TextView timeTextView = (TextView) timeItemView
				.findViewById(R.id.timeTextView);
		Intrinsics.checkNotNullExpressionValue(timeTextView, "holder.itemView.timeTextView");
		// The timestamp is passed to AppUtils.formatTime, and the string it returns is shown as
		// is.
		timeTextView.setText(AppUtils.formatTime(items.get(position)
				.getTimestamp()));
		// Deleted messages get red_700 text and all others gray. The color is set on every bind
		// because a recycled row would otherwise keep the color of the message it showed before.
		int colorRes = items.get(position).isDeleted() ? R.color.red_700 : R.color.gray;
		View colorItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(colorItemView, "holder.itemView");
		TextView coloredTextView = (TextView) colorItemView
				.findViewById(R.id.messageTextView);
		View contextItemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(contextItemView, "holder.itemView");
		Context context = contextItemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
		// getColor turns the resource id into an ARGB value; setTextColor takes a color value, so
		// passing colorRes directly would be read as a color rather than looked up.
		coloredTextView.setTextColor(context.getResources().getColor(colorRes));
	}

	@Override
	public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_message, parent,
				false);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026m_message, parent, false)");
		return new MessageViewHolder(view);
	}

	public final void setItems(List<WaMessage> newItems) {
		Intrinsics.checkNotNullParameter(newItems, "<set-?>");
		items = newItems;
	}

	public final class MessageViewHolder extends RecyclerView.ViewHolder {
		public MessageViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
		}
	}
}
