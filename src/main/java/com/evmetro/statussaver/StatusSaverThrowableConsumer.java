/*
 * Rx consumer that casts each emitted error to Throwable and passes it to the activity's
 * share-error handler.
 */
package com.evmetro.statussaver;

public final class StatusSaverThrowableConsumer implements io.reactivex.functions.Consumer {
    public final StatusSaverActivity owner;

    public StatusSaverThrowableConsumer(StatusSaverActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.owner.onShareError((Throwable) error);
    }
}
