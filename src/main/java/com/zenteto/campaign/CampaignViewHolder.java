/*
 * A plain RecyclerView holder for a campaign row that keeps only the item view and rejects a null
 * one.
 */
package com.zenteto.campaign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignViewHolder extends RecyclerView.ViewHolder {
    public CampaignViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
