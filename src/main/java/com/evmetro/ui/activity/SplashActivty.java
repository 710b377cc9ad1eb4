/*
 * Start screen that logs an open event, subscribes to a push topic, then routes to the next screen
 * and finishes. A "clickAction" extra decides the route: a value starting with https opens through
 * ACTION_VIEW, any other value is used as an intent action, and the home activity is the fallback.
 */
package com.evmetro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.evmetro.home.SpaceHomeActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torletor.basetools.analytics.Analytics;
import analytics.AnalyticsEvent;


public final class SplashActivty extends BaseToolsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(getApplicationContext(), AnalyticsEvent.SplashActivityOpen.name(), null);
        try {
            // Any failure while subscribing is ignored so that startup carries on.
            FirebaseMessaging.getInstance().subscribeToTopic("TalreNix");
        } catch (Exception e) {

        }
        Intent intent;

        if (getIntent().hasExtra("clickAction")) {
            try {
                String clickAction = getIntent().getStringExtra("clickAction");
                if (clickAction != null && clickAction.startsWith("https")) {
                    Log.d("TAG", "clickAction: " + getIntent().getStringExtra("clickAction"));
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("clickAction")));
                } else {
                    intent = (new Intent()).setAction(getIntent().getStringExtra("clickAction")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent_home = new Intent(SplashActivty.this, SpaceHomeActivity.class);
                startActivity(intent_home);
            }

        } else {
            Intent intent_home = new Intent(SplashActivty.this, SpaceHomeActivity.class);
            startActivity(intent_home);
        }
        // Every branch finishes here, which keeps this screen out of the back stack.
        finish();
    }
}
