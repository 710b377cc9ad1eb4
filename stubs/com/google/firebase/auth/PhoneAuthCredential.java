// Stand-in for Firebase Authentication (com.google.firebase.auth.PhoneAuthCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential() {
        super("phone");
    }

    /** The code from the SMS; no SMS reaches this device. */
    public String getSmsCode() {
        return null;
    }
}
