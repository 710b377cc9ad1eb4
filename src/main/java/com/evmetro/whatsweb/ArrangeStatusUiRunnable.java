package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import com.torletor.basetools.util.PrefsHelper;

public class ArrangeStatusUiRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public ArrangeStatusUiRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    /**
     * Injects a script named reArragngeStatusUI that takes element [0] of each class lookup. If a
     * class is absent the script fails, but layoutAdjusted is still set.
     */
    @Override
    public void run() {
        outer.getFragment().runJs(PrefsHelper.wrapScript(outer.getHostActivity(), "reArragngeStatusUI", "document.getElementsByClassName('bZ3B9')[0].style.width = '100%';document.getElementsByClassName('Le35d')[0].style.width = '0%';document.getElementsByClassName('Le35d')[0].style.left = '-20%';"));
        outer.setLayoutAdjusted(true);
    }
}
