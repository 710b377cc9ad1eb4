/*
 * Holds the views of one caption row, found by id once when the holder is created so that binding
 * needs no further lookups. The fields are package-private so the adapter can set their text,
 * icons and listeners directly. The ids come from three different R classes, and an id missing
 * from the layout leaves its field null until binding uses it.
 */
package com.evmetro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrenix.filesharing.R;

public class CaptionViewHolder extends RecyclerView.ViewHolder {
    TextView captionTextView;
    ImageView thumbnailImageView, copyImageView, shareImageView, whatsappImageView;
    ImageView editImageView;
    TextView hashtagTextView;

    public CaptionViewHolder(View itemView) {
        super(itemView);
        this.captionTextView = (TextView) itemView.findViewById(R.id.loginTv);
        this.thumbnailImageView = (ImageView) itemView.findViewById(com.torletor.basetools.R.id.imageView);
        this.copyImageView = (ImageView) itemView.findViewById(com.evmetro.R.id.copy_button);
        this.shareImageView = (ImageView) itemView.findViewById(com.evmetro.R.id.shareImageView);
        // A TextView serves as the hashtag button; HashtagClickListener is attached to it.
        this.hashtagTextView = (TextView) itemView.findViewById(com.evmetro.R.id.hashtag_button);
        this.whatsappImageView = (ImageView) itemView.findViewById(com.evmetro.R.id.whatsapp_button);
        this.editImageView = (ImageView) itemView.findViewById(com.evmetro.R.id.editStatusImageView);
    }
}
