package com.zenteto;

/**
 * The same automatic sending in WhatsApp Business (com.whatsapp.w4b), switched on and off apart
 * from the WhatsApp one.
 */
public class WhatsAppBusinessAccessibilityService extends WhatsAppAccessibilityService {
    private static boolean businessEnabled;

    public static void setEnabled(boolean on) {
        businessEnabled = on;
    }

    public static boolean isEnabled() {
        return businessEnabled;
    }

    @Override
    protected String targetPackage() {
        return "com.whatsapp.w4b";
    }

    @Override
    protected boolean automationOn() {
        return businessEnabled && com.zenteto.services.AccessibilityServiceToggle.isEnabled();
    }
}
