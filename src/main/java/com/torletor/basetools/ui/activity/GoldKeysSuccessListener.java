/*
 * After the premium user write succeeds, makes a follow-up call on the callback's firestore with
 * "keys" and a value built from keyIncrement, passing delete and save-failure listeners along.
 */
package com.torletor.basetools.ui.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.torletor.basetools.settings.PlanType;

import kotlin.jvm.internal.Intrinsics;

final class GoldKeysSuccessListener<TResult> implements OnSuccessListener<Void> {
    final PremiumUserSuccessListener owner;

    GoldKeysSuccessListener(PremiumUserSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Void result) {
        // Only gold plans reach the keys call: planType is compared as a string to the GOLD name,
        // so any other plan, or null, skips it.
        if (Intrinsics.areEqual(this.owner.owner.planType, PlanType.GOLD.name())) {
            PremiumActivityCallback callback = this.owner.owner;
            callback.firestore.r("keys", com.google.firebase.firestore.q.a(callback.keyIncrement))
                    .h(new DeleteSuccessListener2<>(this)).f(new PurchaseSaveFailureListener(this));
        }

    }
}
