package com.torletor.basetools;

/**
 * One action reported back to the screen that set it, e.g. an item action in the status grid.
 */
public interface ActionCallback {
    void onAction();
}
