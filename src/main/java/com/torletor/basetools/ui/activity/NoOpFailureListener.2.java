/*
 * A single stateless failure listener shared through INSTANCE, used where a failed task needs no
 * reaction.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnFailureListener;

final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    // Failures are ignored.
    @Override
    public final void onFailure(Exception it) {
    }
}
