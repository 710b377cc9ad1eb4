package com.evmetro.ui.activity;

/**
 * Has no state, so one shared INSTANCE serves every subscription.
 */
public final class FullScreenErrorConsumer implements f.c.p.c {
    public static final FullScreenErrorConsumer INSTANCE = new FullScreenErrorConsumer();

    private FullScreenErrorConsumer() {
    }

    @Override // f.c.p.c
    public final void b(Object obj) throws Exception {
        // Anything that is not a Throwable fails this cast.
        FullScreenImageActivity.handleSaveStatusError((Throwable) obj);
    }
}
