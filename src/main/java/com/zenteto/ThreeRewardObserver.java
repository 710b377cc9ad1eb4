package com.zenteto;

import android.content.Context;

import com.zenteto.notify.RatingManager;
import com.torletor.basetools.analytics.Analytics;

import g.c.p.c;

final class ThreeRewardObserver<T> implements c<Boolean> {
    final RewardStatusConsumer owner;

    ThreeRewardObserver(RewardStatusConsumer owner) {
        this.owner = owner;
    }

    public final void b(Boolean aBoolean) {
        // True moves on to checking "listFour". Otherwise reward three is recorded only when the
        // current reward list is 3.
        if (aBoolean) {
            this.owner.owner.activity.getGroupDatabase().jsonDataDao().exists("listFour").j(g.c.s.i_2.b()).f(g.c.s.i_2.b()).h(new FourthRewardObserver(this), ErrorIgnoringConsumer.INSTANCE);
        } else if (this.owner.owner.activity.getCurrentRewardList() == 3) {


            RatingManager ratingManager = new RatingManager();
            Context applicationContext = this.owner.owner.activity.getApplicationContext();
            ratingManager.putPreference(applicationContext, "listThree", "true");
            Analytics.logEvent(this.owner.owner.activity.getApplicationContext(), "Reward_3rd_Completed");
        }
    }
}
