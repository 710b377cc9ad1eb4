/*
 * Shared failure listener for the referral earning write; a failed write is dropped without
 * notice.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnFailureListener;

final class ReferralFailureListener implements OnFailureListener {
    public static final ReferralFailureListener INSTANCE = new ReferralFailureListener();

    @Override
    public final void onFailure(Exception e) {
    }
}
