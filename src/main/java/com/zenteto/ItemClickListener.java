package com.zenteto;

import android.view.View;

/** The badge of a group row: opens the group. */
final class ItemClickListener implements View.OnClickListener {
    private final GroupSelectionAdapter adapter;
    private final ContactViewHolder holder;
    private final int position;

    ItemClickListener(GroupSelectionAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openGroupDetail(holder, position);
    }
}
