/*
 * Completion listener for tasks that return no result, and it ignores the outcome; callers use the
 * shared INSTANCE rather than creating new ones.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class NoOpCompleteListener<TResult> implements OnCompleteListener<Void> {
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener<>();

    NoOpCompleteListener() {
    }

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
