package com.evmetro.statussaver.adapter;

import android.widget.CompoundButton;

/**
 * A status row's check box: toggles that row in the selection.
 */
final class AdapterSelectionListener implements CompoundButton.OnCheckedChangeListener {
    private final StatusSaverMediaAdapter adapter;
    private final int position;

    AdapterSelectionListener(StatusSaverMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (position < adapter.visibleItems.size()) {
            adapter.toggleSelection(position, adapter.visibleItems.get(position));
        }
    }
}
