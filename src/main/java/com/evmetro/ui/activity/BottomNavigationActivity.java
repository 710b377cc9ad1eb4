/*
 * Inflates the bottom-navigation layout, then looks up its message text view and its navigation
 * bar into locals; neither view is given a listener, text or other setup in this activity.
 */
package com.evmetro.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evmetro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationActivity extends androidx.appcompat.app.AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);

        TextView mTextMessage = (TextView) findViewById(R.id.message);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
    }

}
