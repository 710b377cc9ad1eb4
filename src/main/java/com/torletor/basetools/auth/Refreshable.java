/*
 * Anything that can be told to reload its state.
 */
package com.torletor.basetools.auth;

public interface Refreshable {
    void refresh();
}
