/*
 * Success listener for saving a user map. It first tells the profile view, if one is set, about
 * the repository's current user, then reports onSuccess(true) to the callback if one is present.
 * The map argument is not stored.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.ProfileView;
import app.auth.ResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class UserMapSaveSuccessListener<TResult> implements OnSuccessListener<Void> {
    final ResultCallback callback;
    final AuthRepository repository;

    public UserMapSaveSuccessListener(AuthRepository repository, HashMap hashMap, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void result) {
        // The profile view is given the current user from the companion, not the saved map.
        ProfileView ratingListener = repository.getProfileView();
        if (ratingListener != null) {
            ratingListener.onUserUpdated(AuthRepository.Companion.getCurrentUser());
        }
        ResultCallback callback = UserMapSaveSuccessListener.this.callback;
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
