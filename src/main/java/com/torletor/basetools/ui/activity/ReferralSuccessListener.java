/*
 * Shared success listener for the referral earning write to the Realtime Database; nothing follows
 * a successful save.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnSuccessListener;

final class ReferralSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final ReferralSuccessListener INSTANCE = new ReferralSuccessListener<>();

    @Override
    public final void onSuccess(Void unused) {
    }
}
