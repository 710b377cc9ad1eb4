package com.zenteto.services;

/**
 * The bulk sender's master switch for automatic sending: both accessibility services act only
 * while it is on (besides their own switch).
 */
public final class AccessibilityServiceToggle {
    private static boolean enabled;

    private AccessibilityServiceToggle() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
