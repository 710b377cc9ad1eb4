/*
 * Callback with a single method, run when the user confirms a prompt.
 */
package com.zenteto;

public interface ConfirmCallback {
   void onConfirm();
}
