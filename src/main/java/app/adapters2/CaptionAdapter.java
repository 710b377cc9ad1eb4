/*
 * RecyclerView adapter for a list of caption strings. Each row shows the caption text, a shared
 * icon, and copy, share, WhatsApp, edit and hashtag buttons whose listeners are given this adapter
 * and the row position. setCaptions installs one list as both the shown list and the full list.
 * filter then rebuilds the shown list from the full list by case-insensitive substring match and
 * redraws. onEditClick opens the photo editor with the caption at a position in the currently
 * shown list.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.imageeditor.PhotoEditorImageActivity;
import com.evmetro.ui.adapter.CaptionCopyClickListener;
import com.evmetro.ui.adapter.CaptionShareClickListener;
import com.evmetro.ui.adapter.CaptionWhatsappClickListener;
import com.evmetro.ui.adapter.HashtagClickListener;
import com.evmetro.ui.adapter.PositionClickListener;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Locale;

import com.evmetro.constant.BundleKey;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder> {

    /**
     * List currently on screen. Row positions handed to the listeners and to onEditClick index
     * into this list, so after filter they refer to filtered entries, not to the full list.
     */
    public ArrayList<String> captions = new ArrayList<>();
    /**
     * Full list that filter searches. setCaptions points it at the same list object as captions.
     */
    private ArrayList<String> allCaptions = new ArrayList<>();
    private int iconRes;
    public Activity activity;
    /**
     * Reused result buffer, cleared at the start of every filter call. While a non-empty query is
     * active, captions is this very object.
     */
    ArrayList<String> filtered = new ArrayList<>();

    public CaptionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * position must be valid for the current captions list, otherwise get throws
     * IndexOutOfBoundsException before any activity starts.
     */
    public void onEditClick(int position, View view) {
        Intent intent = new Intent(activity, PhotoEditorImageActivity.class);
        intent.putExtra(BundleKey.get_caption_for_status.toString(),
                captions.get(position));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return captions.size();
    }

    String query = "";

    public void filter(String newText) {
        // Both the query and each caption are lowercased before matching, so "Love" matches "I
        // LOVE rain".
        newText = newText.toLowerCase(Locale.getDefault());
        query = newText;
        // captions is re-pointed here so it no longer refers to filtered before filtered is
        // cleared.
        captions = new ArrayList<>();
        filtered.clear();
        // An empty query restores the full list rather than matching every caption one by one.
        if (newText.length() == 0) {
            captions = allCaptions;
        } else {
            for (int x = 0; x < allCaptions.size(); x++) {
                if (allCaptions.get(x).toLowerCase().contains(newText))
                    filtered.add(allCaptions.get(x));
            }
            captions = filtered;

        }
        // The whole list is redrawn because filtering can remove, add or reorder any rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CaptionViewHolder holder, final int position) {
        holder.textView.setText(captions.get(position));
        holder.iconView.setImageResource(iconRes);
        // Listeners are rebuilt on every bind so a recycled holder gets the position of the item
        // it now shows.
        holder.copyButton.setOnClickListener(new CaptionCopyClickListener(this, position));
        holder.shareButton.setOnClickListener(new CaptionShareClickListener(this, position));
        holder.whatsappButton.setOnClickListener(new CaptionWhatsappClickListener(this, position));

        holder.editButton.setOnClickListener(new PositionClickListener(this, position));

        // Unlike the other button listeners, the hashtag listener also receives the holder itself.
        holder.hashtagButton.setOnClickListener(new HashtagClickListener(this, position, holder));

    }

    @NonNull
    @Override
    public CaptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption,
                parent,
                false);
        return new CaptionViewHolder(view);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * No change notification is sent here, so an attached RecyclerView redraws only after a later
     * notify call.
     */
    public void setCaptions(ArrayList<String> captions) {
        this.captions = captions;
        allCaptions = captions;
    }

    public static class CaptionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        private ImageView iconView;
        private ImageView copyButton, shareButton;
        private ImageView editButton;
        private ImageView whatsappButton;
        private TextView hashtagButton;

        public CaptionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.loginTv);
            iconView = itemView.findViewById(R.id.imageView);
            copyButton = itemView.findViewById(R.id.copy_button);
            shareButton = itemView.findViewById(R.id.shareImageView);
            hashtagButton = itemView.findViewById(R.id.hashtag_button);
            whatsappButton = itemView.findViewById(R.id.whatsapp_button);
            editButton = itemView.findViewById(R.id.editStatusImageView);
        }
    }
}
