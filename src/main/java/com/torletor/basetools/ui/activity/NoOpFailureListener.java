/*
 * Shared failure listener that does nothing. BankAccountDetailActivity adds it before the listener
 * that shows the toast.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnFailureListener;

final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE;

    @Override
    public final void onFailure(Exception it) {
        // Failures while saving are ignored.
    }

    static {
        NoOpFailureListener listener = new NoOpFailureListener();
        INSTANCE = listener;
    }
}
