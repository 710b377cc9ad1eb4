// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseUser): an account made
// by email and password in this run. No mail is sent, so the email stays unverified.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final FirebaseUserMetadata metadata = new FirebaseUserMetadata(System.currentTimeMillis());

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isEmailVerified() {
        return false;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    /** A token naming this user and the time it was issued. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(uid + "." + System.currentTimeMillis()));
    }
}
