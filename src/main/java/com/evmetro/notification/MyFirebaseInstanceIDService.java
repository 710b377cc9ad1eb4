/*
 * Called when Firebase reports a new Instance ID token; it fetches the current token and writes it
 * to logcat under the "notification" tag, without storing or sending it.
 */
package com.evmetro.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Displaying token on logcat
        Log.d("notification", "Refreshed token: " + refreshedToken);
    }
}
