package com.zenteto;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

/**
 * The accessibility service the bulk sender drives WhatsApp with. Written from the members the home
 * screen calls: the messages fetched while fetching is on, the running instance, and stopping it.
 */
public class WhatsAppAccessibilityService extends AccessibilityService {
    /** Messages read from WhatsApp while message fetching is enabled. */
    public static final ArrayList<String> messageList = new ArrayList<>();
    /** What the app last handed to WhatsApp: set by WhatsAppUtils before it opens a chat or a share. */
    public static final AccessibilityState state = new AccessibilityState();

    public static final class AccessibilityState {
        private boolean sendingMedia;
        private String contactNumber;

        public boolean isSendingMedia() {
            return sendingMedia;
        }

        public void setSendingMedia(boolean sendingMedia) {
            this.sendingMedia = sendingMedia;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }
    }

    private static boolean messageFetchEnabled;
    private static WhatsAppAccessibilityService instance;

    /** Null until the system connects the service. */
    public static WhatsAppAccessibilityService getInstance() {
        return instance;
    }

    public static void enableMessageFetch(boolean enabled) {
        messageFetchEnabled = enabled;
    }

    public static boolean isMessageFetchEnabled() {
        return messageFetchEnabled;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /** Stops the current work: fetching ends and the fetched messages are dropped. */
    public void stop() {
        messageFetchEnabled = false;
        messageList.clear();
    }

    /** Turns the service off; the user has to enable it again in the accessibility settings. */
    public void shutdown() {
        instance = null;
        disableSelf();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
