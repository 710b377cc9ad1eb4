/*
 * Shows the message placeholders {fullName}, {firstName} and {lastName} and lets the user set a
 * common name for contacts that have none. The name is stored in PreferenceStore under the
 * DEFAULT_NAME key, and "Dear" is used when nothing is stored. Tapping the name field opens a
 * text-input dialog filled with the stored value, and NameSaveListener receives the result. The up
 * button finishes the screen.
 */
package com.zenteto;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.notify.PreferenceStore;
import com.torletor.basetools.ui.view.TextInputDialogHelper;

import java.util.Objects;

public class MessageSettingActivity extends DirectChatBaseActivity {

    TextView htmlText;
    TextView commonNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        // requireNonNull throws if the theme supplies no action bar; the next two calls use
        // getSupportActionBar unchecked and rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Message Setting");
        AnalyticsLogger.logEvent(activity, AnalyticsEvent.MessageSettingActivityOpen.name(), null);

        htmlText = findViewById(R.id.html_tv);
        ImageView save = findViewById(R.id.save);
        commonNameInput = findViewById(R.id.inputCommonName);
        // Shows the saved common name, or "Dear" when none has been stored yet.
        commonNameInput.setText(PreferenceStore.getString(activity, ScreenExtra.DEFAULT_NAME.name(), "Dear"));
        htmlText.setText(Html.fromHtml("● <strong>{fullName}</strong> - will be replaced with your Contact Full Name.<br><br>● <strong>{firstName}</strong> & <strong>{lastName}</strong> - will be replaced with your Contact First Name and Last Name<br><br>● You can set Common name for Contacts without name as:<br>"));

        commonNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.SetCommonNameClicked.name(), null);
                // The dialog is filled from the stored preference again, not from the field's
                // current text.
                TextInputDialogHelper.INSTANCE.showTextInputDialog(
                        activity,
                        "Set common name",
                        "Enter name",
                        PreferenceStore.getString(activity, ScreenExtra.DEFAULT_NAME.name(), "Dear"),
                        new NameSaveListener(MessageSettingActivity.this));
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish is followed by the call to super, so the item is still passed on after the
            // screen closes.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
