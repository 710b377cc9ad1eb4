package com.zenteto;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

/**
 * The accessibility service the bulk sender drives WhatsApp with. Written from the members the home
 * screen and its cards call: the messages fetched while fetching is on, the running instance,
 * stopping it, and the flag telling it WhatsApp was launched from the home's card.
 */
public class WhatsAppAccessibilityService extends AccessibilityService {
    /** Messages read from WhatsApp while message fetching is enabled. */
    public static final ArrayList<String> messageList = new ArrayList<>();

    private static boolean messageFetchEnabled;
    /** Set when WhatsApp is launched from the home's card for the service to read. */
    private static boolean appLaunched;
    private static WhatsAppAccessibilityService instance;

    /** Null until the system connects the service. */
    public static WhatsAppAccessibilityService getInstance() {
        return instance;
    }

    public static void enableMessageFetch(boolean enabled) {
        messageFetchEnabled = enabled;
    }

    public static void setAppLaunched(boolean launched) {
        appLaunched = launched;
    }

    public static boolean isAppLaunched() {
        return appLaunched;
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
