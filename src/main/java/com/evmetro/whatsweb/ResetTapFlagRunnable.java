package com.evmetro.whatsweb;

class ResetTapFlagRunnable implements Runnable {
    final SingleTapListener outer;

    ResetTapFlagRunnable(SingleTapListener outer) {
        this.outer = outer;
    }

    /**
     * Clears keyboardShown. When the flag is already false, nothing is written.
     */
    @Override
    public void run() {
        if (outer.listener.getFragment().getKeyboardShown()) {
            outer.listener.getFragment().setKeyboardShown(false);
        }
    }
}
