/*
 * Reuses the direct-message screen from WhatsappDirectActivity to look up a WhatsApp profile by
 * number. After the parent builds the screen, onCreate retitles it and hides the signature,
 * message, image and saved-message controls. It also replaces the send handler so the button opens
 * a chat for the entered number with an empty message.
 */
package com.zenteto;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.campaign.WhatsAppUtils;

public class SearchProfileActivity extends WhatsappDirectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText.setText(R.string.search_profile);
        subtitleText.setText(R.string.search_profile_subtitle);
        signatureLayout.setVisibility(View.GONE);
        messageEdit.setVisibility(View.GONE);
        sendButton.setText(R.string.search_profile);
        addImageView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.send_by_tv)).setText("Search by");
        savedMessageButton.setVisibility(View.GONE);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareToSend();
                // The number is the country-code text followed directly by the typed digits, with
                // no separator, and the business radio button decides which app is opened.
                WhatsAppUtils.sendWhatsAppMessage(SearchProfileActivity.this, countryCodeText.getText().toString() + phoneNumberEdit.getText().toString(), "", whatsappBusinessRadio.isChecked());
            }
        });
    }
}
