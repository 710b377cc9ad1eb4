/*
 * Forwards clicks on the view it is attached to to the activity's handleSignatureClick, passing
 * the clicked view along.
 */
package com.zenteto;

import android.view.View;

public final class SignatureClickListener implements View.OnClickListener {
    public final WhatsappDirectActivity activity;

    public SignatureClickListener(WhatsappDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleSignatureClick(view);
    }
}
