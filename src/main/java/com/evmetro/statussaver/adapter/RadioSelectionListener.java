package com.evmetro.statussaver.adapter;

import android.widget.CompoundButton;

/**
 * A folder row's check box: toggles that row in the selection.
 */
final class RadioSelectionListener implements CompoundButton.OnCheckedChangeListener {
    private final StatusSaverMediaAdapter adapter;
    private final int position;

    RadioSelectionListener(StatusSaverMediaAdapter adapter, int position) {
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
