package com.evmetro.toolsearch;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.WhatsApplication;

/**
 * Holds the title, subtitle and icon views of one tool row and tints them for the current
 * night-mode setting.
 */
public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public ToolViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.toolsTitle);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.toolsSubTitle);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.toolsIcon);
        this.iconView = (ImageView) findViewById3;
        WhatsApplication.Companion companion = WhatsApplication.Companion;
        Resources resources = companion.getContext().getResources();
        int i = resources.getConfiguration().uiMode;
        // Night mode draws text and icon in white
        if (2 == AppCompatDelegate.getDefaultNightMode()) {
            // -1 is 0xFFFFFFFF, opaque white.
            this.titleView.setTextColor(-1);
            this.subtitleView.setTextColor(-1);
            this.iconView.setColorFilter(ContextCompat.getColor(companion.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            return;
        }
        this.titleView.setTextColor(ContextCompat.getColor(companion.getContext(), R.color.cardBg));
        this.subtitleView.setTextColor(ContextCompat.getColor(companion.getContext(), R.color.cardBg));
        this.iconView.setColorFilter(ContextCompat.getColor(companion.getContext(), R.color.cardBg), PorterDuff.Mode.SRC_IN);
    }
}
