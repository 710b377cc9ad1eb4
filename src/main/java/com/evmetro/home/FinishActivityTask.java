/*
 * Clears the activity's shared running flag and then closes that activity when run.
 */
package com.evmetro.home;

final class FinishActivityTask implements Runnable {
    final PersonalisedHomeActivity activity;

    FinishActivityTask(PersonalisedHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        PersonalisedHomeActivity.Companion.setRunning(false);
        activity.finish();
    }
}
