/*
 * Single callback that reports an on or off state.
 */
package com.torletor.basetools.auth;

public interface BooleanListener {
    void onToggle(boolean enabled);
}
