/*
 * Consumer that ThreeRewardObserver feeds with the stored "listFour" flag. When the flag is false
 * and WelcomeActivity's reward step is 4, it saves listFour as true and logs the fourth-reward
 * event.
 */
package com.zenteto;

import android.content.Context;

import app.campaign.RatingManager;
import com.torletor.basetools.analytics.Analytics;

import io.reactivex.functions.Consumer;

final class FourthRewardObserver<T> implements Consumer<Boolean> {
    final ThreeRewardObserver owner;

    FourthRewardObserver(ThreeRewardObserver owner) {
        this.owner = owner;
    }

    public final void accept(Boolean completed) {
        // A true flag, or any step other than 4, changes nothing; a null Boolean fails on
        // unboxing.
        if ((!completed) && this.owner.activity.getRewardStep() == 4) {
            RatingManager ratingManager = new RatingManager();
            Context applicationContext = this.owner.activity.getApplicationContext();
            ratingManager.saveKeyValue(applicationContext, "listFour", "true");
            Analytics.logEvent(this.owner.activity.getApplicationContext(), "Reward_4th_Completed");
        }
    }
}
