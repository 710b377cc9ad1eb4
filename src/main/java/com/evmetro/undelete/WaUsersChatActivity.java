package com.evmetro.undelete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.prinenor.DeletedMessagesFragment;

/**
 * The recovered-messages list opened by the home "Recover messages" card: the chats stored by
 * WhatsAppNotificationListener (DeletedMessagesFragment, the same list as the Chat tab's page).
 */
public class WaUsersChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DeletedMessagesFragment.Factory.newInstance())
                    .commit();
        }
    }
}
