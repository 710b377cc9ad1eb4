/*
 * Rx consumer that casts each emitted error to Throwable and passes it to the activity's
 * delete-error handler.
 */
package com.evmetro.statussaver;

public final class StatusSaverFailureConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity owner;

    public StatusSaverFailureConsumer(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.owner.onDeleteError((Throwable) error);
    }
}
