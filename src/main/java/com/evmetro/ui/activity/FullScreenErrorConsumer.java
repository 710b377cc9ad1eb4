/*
 * Stateless Rx error consumer that forwards each emitted Throwable to FullScreenImageActivity's
 * static handleSaveStatusError.
 */
package com.evmetro.ui.activity;

public final class FullScreenErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * One shared instance; the private constructor blocks any others.
     */
    public static final FullScreenErrorConsumer INSTANCE = new FullScreenErrorConsumer();

    private FullScreenErrorConsumer() {
    }

    @Override
    public final void accept(Object error) throws Exception {
        FullScreenImageActivity.handleSaveStatusError((Throwable) error);
    }
}
