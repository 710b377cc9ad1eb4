/*
 * Opens a WhatsApp chat for the history row's number through WhatsAppUtils, using the adapter's
 * context and the fixed prefilled text "Hi..".
 */
package com.zenteto;

import android.view.View;

final class SendHistoryClickListener implements View.OnClickListener {
    final DirectChatHistoryAdapter adapter;
    final String phoneNumber;

    SendHistoryClickListener(DirectChatHistoryAdapter adapter, String phoneNumber) {
        this.adapter = adapter;
        this.phoneNumber = phoneNumber;
    }

    public final void onClick(View view) {
        app.campaign.WhatsAppUtils.openWhatsAppChat(this.adapter.getContext(), this.phoneNumber, "Hi..");
    }
}
