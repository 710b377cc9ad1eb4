/*
 * Text-input callback for MessageSettingActivity that saves the default name the user confirms.
 */
package com.zenteto;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.notify.PreferenceStore;
import app.campaign.WhatsAppUtils;
import com.torletor.basetools.ui.view.TextInputCallback;

class NameSaveListener implements TextInputCallback {
    final MessageSettingActivity owner;

    NameSaveListener(MessageSettingActivity owner) {
        this.owner = owner;
    }

    public void onInputConfirmed(String name) {
        // Null or empty input only shows a toast. Anything else, even whitespace such as "  ", is
        // logged, stored under DEFAULT_NAME in PreferenceStore and shown in commonNameInput.
        if (name != null && !name.isEmpty()) {

            AnalyticsLogger.logEvent(this.owner.activity, AnalyticsEvent.SaveCommonNameClicked.name(), null);
            PreferenceStore.putString(this.owner.activity, ScreenExtra.DEFAULT_NAME.name(), name);
            this.owner.commonNameInput.setText(name);
        } else {
            WhatsAppUtils.showToast(this.owner.activity, "Name is empty. Didn't Saved!");
        }
    }

    /**
     * Cancelling changes nothing.
     */
    public void onInputCancelled() {
    }
}
