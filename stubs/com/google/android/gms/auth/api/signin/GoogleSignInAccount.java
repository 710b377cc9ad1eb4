// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInAccount): the
// stand-in sign-in never yields one.
package com.google.android.gms.auth.api.signin;

public abstract class GoogleSignInAccount {
    public abstract String getId();

    public abstract String getIdToken();
}
