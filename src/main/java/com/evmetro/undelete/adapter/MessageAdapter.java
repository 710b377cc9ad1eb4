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

import i.d0.d.n;
import i.y.m_2;

import java.util.List;

/**
 * Shows the messages of one chat. Deleted messages are drawn in red_700, all others in gray.
 */
public final class MessageAdapter extends RecyclerView.h_2<MessageAdapter.MessageViewHolder> {
	private List<WaMessage> items = m_2.g();

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int position) {
		n.f(holder, "holder");
		View messageItemView = holder.itemView;
		n.b(messageItemView, "holder.itemView");
		TextView messageTextView = (TextView) messageItemView
				.findViewById(R.id.messageTextView);
		n.b(messageTextView, "holder.itemView.messageTextView");
		// The message is parsed as HTML, so markup in it is interpreted. The sixteen &#160;
		// entities are non-breaking spaces, which HTML whitespace collapsing does not remove.
		messageTextView
				.setText(Html.fromHtml(n.l(
						items.get(position).getMessage(),
						" &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;")));
		View timeItemView = holder.itemView;
		n.b(timeItemView, "holder.itemView");
		TextView timeTextView = (TextView) timeItemView
				.findViewById(R.id.timeTextView);
		n.b(timeTextView, "holder.itemView.timeTextView");
		timeTextView.setText(AppUtils.formatTime(items.get(position)
				.getTimestamp()));
		// Both branches set a color on every bind, so a recycled row that showed a deleted message
		// does not stay red.
		int colorRes = items.get(position).isDeleted() ? R.color.red_700 : R.color.gray;
		View colorItemView = holder.itemView;
		n.b(colorItemView, "holder.itemView");
		TextView coloredTextView = (TextView) colorItemView
				.findViewById(R.id.messageTextView);
		View contextItemView = holder.itemView;
		n.b(contextItemView, "holder.itemView");
		Context context = contextItemView.getContext();
		n.b(context, "holder.itemView.context");
		coloredTextView.setTextColor(context.getResources().getColor(colorRes));
	}

	@Override
	public MessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		n.f(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_message, parent,
				false);
		n.b(view, "LayoutInflater.from(pare\u2026m_message, parent, false)");
		return new MessageViewHolder(view);
	}

	public final void setItems(List<WaMessage> newItems) {
		n.f(newItems, "<set-?>");
		items = newItems;
	}

	public final class MessageViewHolder extends RecyclerView.e0 {
		public MessageViewHolder(View view) {
			super(view);
			n.f(view, "view");
		}
	}
}
