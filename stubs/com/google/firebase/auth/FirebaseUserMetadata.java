// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseUserMetadata).
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;
    private long lastSignInTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = creationTimestamp;
    }

    void signedIn(long time) {
        lastSignInTimestamp = time;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }
}
