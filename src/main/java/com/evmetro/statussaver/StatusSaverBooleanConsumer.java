package com.evmetro.statussaver;

/**
 * Casts each emitted value to Boolean, so any other type throws ClassCastException.
 */
public final class StatusSaverBooleanConsumer implements f.c.p.c {
    public final StatusSaverActivity owner;

    public StatusSaverBooleanConsumer(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void b(Object value) {
        this.owner.loadStatus((Boolean) value);
    }
}
