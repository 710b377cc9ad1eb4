/*
 * Receives the Boolean result of a delete from an Rx stream, casts it and passes it to the
 * activity's onDeleted.
 */
package com.evmetro.statussaver;

public final class BooleanConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity activity;

    public BooleanConsumer(StatusSaverActivity statusSaverActivity) {
        this.activity = statusSaverActivity;
    }

    @Override
    public final void accept(Object deleted) throws Exception {
        this.activity.onDeleted((Boolean) deleted);
    }
}
