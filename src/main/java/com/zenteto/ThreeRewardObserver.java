/*
 * RxJava consumer for WelcomeActivity's reward progress. A false value at reward step 3 records
 * "listThree" and logs an event. A true value chains a lookup of the "listFour" flag into
 * FourthRewardObserver.
 */
package com.zenteto;

import android.content.Context;

import app.campaign.RatingManager;
import com.torletor.basetools.analytics.Analytics;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

final class ThreeRewardObserver<T> implements Consumer<Boolean> {
    final WelcomeActivity activity;

    ThreeRewardObserver(WelcomeActivity activity) {
        this.activity = activity;
    }

    public final void accept(Boolean completed) {
        if (completed) {
            // The listFour lookup is subscribed and observed on the io scheduler, so
            // FourthRewardObserver runs off the main thread; errors go to ErrorIgnoringConsumer
            // and are dropped.
            this.activity.getGroupDatabase().keyValueDao().isEnabled("listFour").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new FourthRewardObserver(this), ErrorIgnoringConsumer.INSTANCE);
        } else if (this.activity.getRewardStep() == 3) {


            // Marks listThree as true through RatingManager and logs Reward_3rd_Completed; a false
            // value at any other step does nothing.
            RatingManager ratingManager = new RatingManager();
            Context applicationContext = this.activity.getApplicationContext();
            ratingManager.saveKeyValue(applicationContext, "listThree", "true");
            Analytics.logEvent(this.activity.getApplicationContext(), "Reward_3rd_Completed");
        }
    }
}
