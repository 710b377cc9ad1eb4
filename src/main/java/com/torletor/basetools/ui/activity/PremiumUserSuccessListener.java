/*
 * Runs when the premium user document read succeeds. Purchases found in the stored record are
 * appended to the callback's shared purchases list. Then a new PremiumUser holding that list plus
 * this device's build details goes to the firestore chain named "PremiumUser", keyed by the result
 * of fetchPremiumPlanWithDiscount, with GoldKeysSuccessListener and NoOpFailureListener attached.
 */
package com.torletor.basetools.ui.activity;

import android.os.Build;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.torletor.basetools.model.PremiumUser;
import com.torletor.basetools.model.PurchaseList;

import java.util.Iterator;

final class PremiumUserSuccessListener<TResult> implements OnSuccessListener<DocumentSnapshot> {
    final PremiumActivityCallback owner;

    PremiumUserSuccessListener(PremiumActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(DocumentSnapshot snapshot) {
        // If b is false, or the record or its purchase list is null, nothing is added and the code
        // falls through to build the new user from the purchases already held.
        if (snapshot.b()) {
            Class userClass = PremiumUser.class;
            PremiumUser storedUser = (PremiumUser) snapshot.s(userClass);
            if (storedUser != null) {
                Iterable purchaseList = storedUser.getPurchaseList();
                if (purchaseList != null) {
                    Iterator iterator = purchaseList.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PurchaseList purchase = (PurchaseList) next;
                        this.owner.purchases.add(purchase);
                    }
                }
            }
        }

        // All constructor parameters take their default values.
        PremiumUser newPremiumUser = new PremiumUser();
        PremiumUser premiumUser = newPremiumUser;
        // owner.purchases is the same list filled above, so every stored purchase gathered there
        // goes into the new user.
        newPremiumUser.setPurchaseList(this.owner.purchases);
        premiumUser.setApiLevel(Build.VERSION.SDK);
        premiumUser.setDevice(Build.DEVICE);
        premiumUser.setModel(Build.MODEL);
        premiumUser.setProduct(Build.PRODUCT);
        PremiumActivity.getSubscriptionManager(owner.outerActivity).getFirestore().a("PremiumUser").v(owner.premiumActivity.fetchPremiumPlanWithDiscount()).o(premiumUser).h(new GoldKeysSuccessListener<>(this)).f(NoOpFailureListener.INSTANCE);
    }
}
