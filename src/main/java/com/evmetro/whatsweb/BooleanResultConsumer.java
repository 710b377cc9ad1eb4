package com.evmetro.whatsweb;

// Passes the Boolean result on together with the stored flag
public final class BooleanResultConsumer implements io.reactivex.functions.Consumer {
    public final WhatsWebConfigCallback owner;
    public final boolean flag;

    public BooleanResultConsumer(WhatsWebConfigCallback owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    /**
     * The cast throws ClassCastException if the result is not a Boolean.
     */
    @Override
    public final void accept(Object result) {
        owner.loadWebSafely(flag, (Boolean) result);
    }
}
