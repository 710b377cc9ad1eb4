package com.evmetro.statussaver;

/**
 * Casts each emitted value to Throwable, so any other type throws ClassCastException.
 */
public final class StatusSaverFailureConsumer implements f.c.p.c {
    public final StatusSaverActivity owner;

    public StatusSaverFailureConsumer(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void b(Object error) {
        this.owner.handleFailure((Throwable) error);
    }
}
