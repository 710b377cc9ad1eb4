/*
 * Holds the title, subtitle and icon views of one tool row and colours them once, in the
 * constructor: white when the night mode is forced on, the cardBg colour otherwise. Colours come
 * from the application context reached through WhatsApplication.Companion. Since nothing recolours
 * a holder afterwards, a reused row keeps the colours it got when it was created.
 */
package com.evmetro.toolsearch;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.WhatsApplication;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public ToolViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.toolsTitle);
        this.subtitleView = (TextView) view.findViewById(R.id.toolsSubTitle);
        this.iconView = (ImageView) view.findViewById(R.id.toolsIcon);
        WhatsApplication.Companion companion = WhatsApplication.Companion;
        Resources resources = companion.getContext().getResources();
        int i = resources.getConfiguration().uiMode;
        // Night mode draws text and icon in white
        if (AppCompatDelegate.MODE_NIGHT_YES == AppCompatDelegate.getDefaultNightMode()) {
            this.titleView.setTextColor(Color.WHITE);
            this.subtitleView.setTextColor(Color.WHITE);
            // SRC_IN keeps the icon's shape and replaces its colours with the tint.
            this.iconView.setColorFilter(ContextCompat.getColor(companion.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            // Skips the light-mode colours below.
            return;
        }
        this.titleView.setTextColor(ContextCompat.getColor(companion.getContext(), R.color.cardBg));
        this.subtitleView.setTextColor(ContextCompat.getColor(companion.getContext(), R.color.cardBg));
        this.iconView.setColorFilter(ContextCompat.getColor(companion.getContext(), R.color.cardBg), PorterDuff.Mode.SRC_IN);
    }
}
