package com.zenteto;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pavlospt.roundedletterview.RoundedLetterView;

/** A row of item_contact_selection: the group and imported-file lists use it. */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameTextView;
    public final TextView subtitleTextView;
    public final ImageView userImageView;
    /** The letter badge; letterView is the same view. */
    public final RoundedLetterView roundedLetterView;
    public final RoundedLetterView letterView;
    /** The row's check box; expiredCheckBox is the same view. */
    public final CheckBox checkBox;
    public final CheckBox expiredCheckBox;
    public final ImageView moreImageView;
    public final CardView userImageCardView;
    private final TextView selectButton;

    public ContactViewHolder(View itemView) {
        super(itemView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        subtitleTextView = itemView.findViewById(R.id.subtitleTextView);
        userImageView = itemView.findViewById(R.id.userImageView);
        roundedLetterView = itemView.findViewById(R.id.roundedLetterView);
        letterView = roundedLetterView;
        checkBox = itemView.findViewById(R.id.rowCheckBox);
        expiredCheckBox = checkBox;
        moreImageView = itemView.findViewById(R.id.moreImageView);
        userImageCardView = itemView.findViewById(R.id.userImageCardView);
        selectButton = itemView.findViewById(R.id.selectButton);
    }

    public TextView getSelectButton() {
        return selectButton;
    }
}
