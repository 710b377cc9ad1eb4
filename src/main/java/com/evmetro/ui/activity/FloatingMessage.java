package com.evmetro.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * A small hint shown above the notification-access settings screen (NotificationAccessFragment):
 * tells the user which entry to switch on. A tap closes it.
 */
public class FloatingMessage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.floating_notification_access_hint);
        message.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
