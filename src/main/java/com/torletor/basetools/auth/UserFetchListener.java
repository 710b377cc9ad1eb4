/*
 * Handles a fetched user document. When the document exists, the current user is replaced with the
 * mapped User and the plan and epf fields are logged. The rating and home-stats listeners are
 * notified, the repository re-checks the plan and applies the business profile, and the plan is
 * saved to preferences under the CURRENT_PLAN key. The user view is notified whether or not the
 * document exists.
 */
package com.torletor.basetools.auth;

import app.auth.AuthRepository;
import app.auth.HomeStatsListener;
import app.auth.RatingView;
import app.auth.UserView;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.torletor.basetools.AppState;
import com.torletor.basetools.login.User;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.utils.PreferenceHelper;

public final class UserFetchListener<TResult> implements OnSuccessListener<DocumentSnapshot> {
    final AuthRepository repository;

    public UserFetchListener(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onSuccess(DocumentSnapshot doc) {
        // A missing document skips all updates, so the current user stays whatever it was before.
        if (doc.exists()) {
            AuthRepository.Companion.setCurrentUser(doc.toObject(User.class));
            Log.d("AuthRepository", "getUserFromFirebase: plan 1 " + doc.get("plan", String.class));
            User user = AuthRepository.Companion.getCurrentUser();
            StringBuilder sb = new StringBuilder().append("getUserFromFirebase: plan:").append(user != null ? user.getPlan() : null).append(", epf:");
            User epfUser = AuthRepository.Companion.getCurrentUser();
            Log.d("AuthRepository", sb.append(epfUser != null ? epfUser.getEpf() : null).toString());
            RatingView refreshable = repository.getRatingView();
            if (refreshable != null) {
                refreshable.onUserFetched();
            }
            HomeStatsListener homeStats = repository.getHomeStatsListener();
            if (homeStats != null) {
                homeStats.checkProStatus();
            }
            // These read the current user assigned above, so that assignment must come first.
            repository.checkCurrentPlan();
            repository.applyBusinessProfile(AuthRepository.Companion.getCurrentUser());
            Context context = AppState.getAppContext();
            String name = SettingKey.CURRENT_PLAN.name();
            User planUser = AuthRepository.Companion.getCurrentUser();
            PreferenceHelper.putString(context, name, planUser != null ? planUser.getPlan() : null);
        }
        // This also runs for a missing document; it then passes the earlier current user, which
        // may be null.
        UserView callback = repository.getUserView();
        if (callback != null) {
            callback.onUserLoaded(AuthRepository.Companion.getCurrentUser());
        }
    }
}
