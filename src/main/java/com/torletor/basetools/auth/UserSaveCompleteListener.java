package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

final class UserSaveCompleteListener<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;
    final AuthRepository repository;

    UserSaveCompleteListener(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * The rating listener gets the current shared user before the callback receives true. Either
     * one may be absent and is then skipped.
     */
    @Override
    public final void onSuccess(Void result) {
        UserUpdateListener ratingListener = AuthRepository.getRatingListener(repository);
        if (ratingListener != null) {
            ratingListener.onUserUpdated(AuthRepository.Companion.getUser());
        }
        ResultCallback callback = UserSaveCompleteListener.this.callback;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
