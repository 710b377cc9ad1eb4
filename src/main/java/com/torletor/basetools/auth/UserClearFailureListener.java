/*
 * Failure listener for a user fetch. It sets the repository's current user to null and, if a user
 * view is set, tells it the loaded user is null. The exception itself is neither logged nor passed
 * on.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.UserView;

import com.google.android.gms.tasks.OnFailureListener;

public final class UserClearFailureListener implements OnFailureListener {
    final AuthRepository repository;

    public UserClearFailureListener(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(Exception error) {
        AuthRepository.Companion.setCurrentUser(null);
        UserView callback = repository.getUserView();
        if (callback != null) {
            callback.onUserLoaded(null);
        }
    }
}
