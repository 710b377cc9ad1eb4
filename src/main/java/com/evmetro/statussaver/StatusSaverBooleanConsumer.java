/*
 * Rx consumer that casts each emitted value to Boolean and hands it to the activity's
 * onLayoutChanged; a non-Boolean value throws ClassCastException.
 */
package com.evmetro.statussaver;

public final class StatusSaverBooleanConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity owner;

    public StatusSaverBooleanConsumer(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.owner.onLayoutChanged((Boolean) value);
    }
}
