/*
 * Shared success listener for a reseller-application document read. It stores the mapped
 * ResellerApply in AuthRepository's companion, or null when the document does not exist, so a
 * missing document clears any earlier value.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.torletor.basetools.model.ResellerApply;

public final class ResellerApplyListener<TResult> implements OnSuccessListener<DocumentSnapshot> {
    public static final ResellerApplyListener INSTANCE = new ResellerApplyListener<>();

    public ResellerApplyListener() {
    }

    @Override
    public final void onSuccess(DocumentSnapshot doc) {
        AuthRepository.Companion.setResellerApply(doc.exists() ? doc.toObject(ResellerApply.class) : null);
    }
}
