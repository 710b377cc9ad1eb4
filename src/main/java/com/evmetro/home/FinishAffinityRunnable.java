package com.evmetro.home;

final class FinishAffinityRunnable implements Runnable {
    final SpaceHomeActivity.FinishHandler handler;


    FinishAffinityRunnable(SpaceHomeActivity.FinishHandler handler) {
        super();
        this.handler = handler;
    }

    public final void run() {
        // handleProFlag(false) runs before finishAffinity, while the activity is still alive.
        SpaceHomeActivity.Companion.handleProFlag(false);
        this.handler.this$0.finishAffinity();
    }
}
