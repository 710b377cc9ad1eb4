/*
 * RecyclerView adapter for a searchable list of caption strings. setCaptions stores the full list,
 * and filter narrows what is shown with a case-insensitive substring match. onBindViewHolder wires
 * each row's copy, share, WhatsApp, edit and hashtag controls to listeners that hold only the
 * bound position. Each listener looks the text up in captions when clicked, so a row's buttons act
 * on the list currently shown.
 */
package com.evmetro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;

import java.util.ArrayList;
import java.util.Locale;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionViewHolder> {

    /**
     * The list on screen: it points at allCaptions or at filteredCaptions, and both getItemCount
     * and every listener read it.
     */
    ArrayList<String> captions = new ArrayList<>();
    Activity activity;
    /**
     * The unfiltered list. It is the same object passed to setCaptions, not a copy.
     */
    private ArrayList<String> allCaptions = new ArrayList<>();
    /**
     * Buffer reused for filter results. Each non-empty filter call clears it and fills it again.
     */
    private ArrayList<String> filteredCaptions = new ArrayList<>();
    private int iconResId; // resource id of the icon shown in each item

    public CaptionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the photo editor and passes the caption at position as a string extra under the
     * get_caption_for_status key.
     */
    private void openInEditor(int position, View i) {
        this.activity.startActivity(new Intent(this.activity, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_caption_for_status.toString(), captions.get(position)));
    }

    @Override
    public int getItemCount() {
        return captions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CaptionViewHolder holder, final int position) {
        holder.captionTextView.setText(captions.get(position));
        holder.thumbnailImageView.setImageResource(iconResId);
        holder.copyImageView.setOnClickListener(new CaptionCopyClickListener(this, position));
        holder.shareImageView.setOnClickListener(new CaptionShareClickListener(this, position));
        holder.whatsappImageView.setOnClickListener(new CaptionWhatsappClickListener(this, position));
        holder.editImageView.setOnClickListener(view -> openInEditor(position, view));
        holder.hashtagTextView.setOnClickListener(new HashtagClickListener(this, position, holder));

    }

    @NonNull
    @Override
    public CaptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption, parent, false);
        return new CaptionViewHolder(view);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Does not notify the adapter. Both fields refer to the caller's list, so later changes to
     * that list also show in the unfiltered view.
     */
    public void setCaptions(ArrayList<String> captions) {
        this.captions = captions;
        allCaptions = captions;
    }

    /**
     * Example: if all captions are ["Good Morning", "night"], filter("MOR") lowercases the query
     * to "mor", keeps only "Good Morning" and redraws the list; filter("") restores the full list.
     * A null query throws at toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        captions = new ArrayList<>();
        filteredCaptions.clear();

        if (charText.length() == 0) {
            captions = allCaptions;
        } else {
            for (int i = 0; i < allCaptions.size(); i++) {
                if (allCaptions.get(i).toLowerCase().contains(charText)) {
                    filteredCaptions.add(allCaptions.get(i));
                }
            }
            captions = filteredCaptions;
        }
        notifyDataSetChanged();
    }
}
