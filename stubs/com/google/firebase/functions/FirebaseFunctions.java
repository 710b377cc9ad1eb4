// Stand-in for Cloud Functions for Firebase (com.google.firebase.functions.FirebaseFunctions):
// the app only takes the instance and calls no function.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }
}
