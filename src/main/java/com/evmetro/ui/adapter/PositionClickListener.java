/*
 * Click listener that forwards the clicked view and the position fixed at creation to onEditClick
 * of the app.adapters2 CaptionAdapter.
 */
package com.evmetro.ui.adapter;

import app.adapters2.CaptionAdapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final CaptionAdapter adapter;

    public final int position;

    public PositionClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onEditClick(this.position, view);

    }
}
