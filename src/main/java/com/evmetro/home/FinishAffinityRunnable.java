package com.evmetro.home;

final class FinishAffinityRunnable implements Runnable {
    final SpaceHomeActivity handler;


    FinishAffinityRunnable(SpaceHomeActivity handler) {
        super();
        this.handler = handler;
    }

    public final void run() {
        // exitPending is cleared before finishAffinity, while the activity is still alive.
        SpaceHomeActivity.Companion.setExitPending(false);
        this.handler.finishAffinity();
    }
}
