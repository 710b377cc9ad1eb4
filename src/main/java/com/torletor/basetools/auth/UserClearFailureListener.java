package com.torletor.basetools.auth;

import com.google.android.gms.tasks.OnFailureListener;

final class UserClearFailureListener implements OnFailureListener {
    final AuthRepository repository;

    UserClearFailureListener(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Clears the shared user before notifying, so the listener and later getUser calls both see
     * null.
     */
    @Override
    public final void onFailure(Exception exc) {
        AuthRepository.Companion.setUser(null);
        UserCallback callback = AuthRepository.getAdListener(repository);
        if (callback != null) {
            callback.onUserLoaded(null);
        }
    }
}
