/*
 * Receiver for two plan-related switches: premium and notifications.
 */
package com.torletor.basetools.auth;

public interface PlanFlagListener {
    void setPremiumEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);
}
