/*
 * Handles a failed code check for ApplyCodeFragment. It shows an error on the input field, makes
 * the summary text clickable again and records that no code is applied. The exception itself is
 * not inspected.
 */
package com.torletor.basetools.applycode;

import com.google.android.gms.tasks.OnFailureListener;

import coupon.ApplyCodeFragment;

public final class ApplyCodeFailureListener implements OnFailureListener {
    final ApplyCodeFragment fragment;

    public ApplyCodeFailureListener(ApplyCodeFragment fragment) {
        this.fragment= fragment;
    }
     @Override
    public final void onFailure( Exception exception) {
       fragment.binding.inputField.setError("please enter Valid Key!");
       fragment.binding.summaryText.setClickable(true);
        fragment.setCodeApplied(false);
    }
}
