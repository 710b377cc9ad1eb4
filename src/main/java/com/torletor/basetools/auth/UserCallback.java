/*
 * Callback that receives a loaded User.
 */
package com.torletor.basetools.auth;

import com.torletor.basetools.login.User;

public interface UserCallback {
    void onUserLoaded(User user);
}
