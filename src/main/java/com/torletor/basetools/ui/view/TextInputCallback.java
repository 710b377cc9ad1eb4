/*
 * Callback pair that receives either the confirmed text or a cancellation.
 */
package com.torletor.basetools.ui.view;

public interface TextInputCallback {
    void onInputCancelled();

    void onInputConfirmed(String text);
}
