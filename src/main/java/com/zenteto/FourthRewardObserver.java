package com.zenteto;

import android.content.Context;

import com.zenteto.notify.RatingManager;
import com.torletor.basetools.analytics.Analytics;

import g.c.p.c;

final class FourthRewardObserver<T> implements c<Boolean> {
    final ThreeRewardObserver owner;

    FourthRewardObserver(ThreeRewardObserver owner) {
        this.owner = owner;
    }

    public final void b(Boolean aBoolean) {
        // Records reward four only when "listFour" was not found and the current reward list is 4.
        if ((!aBoolean) && this.owner.owner.owner.activity.getCurrentRewardList() == 4) {
            RatingManager ratingManager = new RatingManager();
            Context applicationContext = this.owner.owner.owner.activity.getApplicationContext();
            ratingManager.putPreference(applicationContext, "listFour", "true");
            Analytics.logEvent(this.owner.owner.owner.activity.getApplicationContext(), "Reward_4th_Completed");
        }
    }
}
