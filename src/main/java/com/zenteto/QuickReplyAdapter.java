package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.constants.MessageExtra;
import com.zenteto.model.QuickReply;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.campaign.WhatsAppUtils;
import app.util2.AppUtils;

/**
 * Rows of quick replies. A tap sends the reply through WhatsApp, or in selection mode hands it
 * back to the calling screen (RESULT_OK with MESSAGE and PHONE_NUMBER) and closes the screen.
 */
public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.ReplyHolder> {

    private final Activity activity;
    /** Everything handed in; the shown rows are a filtered view of it. */
    private final List<QuickReply> allReplies = new ArrayList<>();
    private final List<QuickReply> shownReplies = new ArrayList<>();
    private boolean selectionMode;

    public QuickReplyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void clear() {
        allReplies.clear();
        shownReplies.clear();
        notifyDataSetChanged();
    }

    public void setReplies(List<QuickReply> replies) {
        allReplies.clear();
        updateReplies(replies);
    }

    /** Shows the given list; rows already held are not repeated. */
    public void updateReplies(List<QuickReply> replies) {
        for (QuickReply reply : replies) {
            if (!allReplies.contains(reply)) allReplies.add(reply);
        }
        shownReplies.clear();
        shownReplies.addAll(allReplies);
        notifyDataSetChanged();
    }

    public void addReply(QuickReply reply) {
        allReplies.add(reply);
        shownReplies.add(reply);
        notifyItemInserted(shownReplies.size() - 1);
    }

    /** Rows whose message or contact name holds the query (case-insensitive). */
    public void filter(String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        shownReplies.clear();
        for (QuickReply reply : allReplies) {
            if (q.isEmpty() || contains(reply.getMessage(), q) || contains(reply.getContactName(), q)) {
                shownReplies.add(reply);
            }
        }
        notifyDataSetChanged();
    }

    /** Rows of one category; "All" shows every row. */
    public void filterByCategory(String category) {
        shownReplies.clear();
        for (QuickReply reply : allReplies) {
            if ("All".equalsIgnoreCase(category) || category.equalsIgnoreCase(reply.getCategory())) {
                shownReplies.add(reply);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean contains(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q);
    }

    @NonNull
    @Override
    public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply, parent, false);
        return new ReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
        QuickReply reply = shownReplies.get(position);
        holder.messageText.setText(reply.getMessage());
        String contact = !TextUtils.isEmpty(reply.getContactName()) ? reply.getContactName() : reply.getPhoneNumber();
        holder.contactText.setVisibility(TextUtils.isEmpty(contact) ? View.GONE : View.VISIBLE);
        holder.contactText.setText(contact);
        holder.itemView.setOnClickListener(v -> onReplyClicked(reply));
        holder.copyButton.setOnClickListener(v -> {
            if (AppUtils.copyToClipboard(activity, reply.getMessage())) {
                WhatsAppUtils.showToast(activity, activity.getString(R.string.copied));
            }
        });
        holder.shareButton.setOnClickListener(v -> AppUtils.shareText(activity, reply.getMessage()));
        // Only saved replies (they carry a row id) can be edited.
        holder.editButton.setVisibility(reply.getId() != null && activity instanceof FragmentActivity ? View.VISIBLE : View.GONE);
        holder.editButton.setOnClickListener(v -> QuickReplyDialogFragment.newInstance(saved -> notifyDataSetChanged(), reply)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "Dialog Fragment"));
    }

    private void onReplyClicked(QuickReply reply) {
        if (selectionMode) {
            Intent data = new Intent();
            data.putExtra(MessageExtra.MESSAGE.name(), reply.getMessage());
            data.putExtra(MessageExtra.PHONE_NUMBER.name(), reply.getPhoneNumber());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            WhatsAppUtils.openWhatsAppChat(activity, reply.getPhoneNumber() == null ? "" : reply.getPhoneNumber(), reply.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return shownReplies.size();
    }

    static class ReplyHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView contactText;
        final ImageView copyButton;
        final ImageView shareButton;
        final ImageView editButton;

        ReplyHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.replyMessageText);
            contactText = itemView.findViewById(R.id.replyContactText);
            copyButton = itemView.findViewById(R.id.replyCopyButton);
            shareButton = itemView.findViewById(R.id.replyShareButton);
            editButton = itemView.findViewById(R.id.replyEditButton);
        }
    }
}
