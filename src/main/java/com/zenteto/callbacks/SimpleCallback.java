/*
 * Two-outcome listener: ContactSuccessRunnable calls onSuccess, and the contact fetch error
 * handlers call onFailure.
 */
package com.zenteto.callbacks;

public interface SimpleCallback {
    void onSuccess();
    void onFailure();
}
