package com.zenteto;

import android.view.View;

/** The row's more icon in the group list: opens the group. */
final class SelectItemClickListener implements View.OnClickListener {
    private final GroupSelectionAdapter adapter;
    private final ContactViewHolder holder;
    private final int position;

    SelectItemClickListener(GroupSelectionAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openGroupDetail(holder, position);
    }
}
