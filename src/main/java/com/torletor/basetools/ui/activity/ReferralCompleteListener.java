/*
 * Shared cancel listener for the referral earning write; a cancelled write is simply ignored.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnCanceledListener;

final class ReferralCompleteListener implements OnCanceledListener {
    public static final ReferralCompleteListener INSTANCE = new ReferralCompleteListener();

    @Override
    public final void onCanceled() {
    }
}
