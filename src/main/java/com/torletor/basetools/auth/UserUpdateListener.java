/*
 * Receives a User after it has been changed.
 */
package com.torletor.basetools.auth;

import com.torletor.basetools.login.User;

public interface UserUpdateListener {
    void onUserUpdated(User user);
}
