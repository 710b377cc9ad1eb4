// Stand-in for Firebase Authentication (com.google.firebase.auth.PhoneAuthCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential() {
        super("phone");
    }
}
