/*
 * Shared no-op listener for selection changes. PremiumSelectionActivity attaches it to its radio
 * group, so selecting a button changes nothing else.
 */
package com.torletor.basetools.ui.activity;

import android.widget.RadioGroup;

final class NoOpCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public static final NoOpCheckedChangeListener INSTANCE;

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        // Selection changes need no handling.
    }

    static {
        NoOpCheckedChangeListener listener = new NoOpCheckedChangeListener();
        INSTANCE = listener;
    }
}
