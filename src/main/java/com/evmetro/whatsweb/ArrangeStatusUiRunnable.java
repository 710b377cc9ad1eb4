package com.evmetro.whatsweb;

import com.torletor.basetools.util.PrefsHelper;

class ArrangeStatusUiRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    ArrangeStatusUiRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Injects a script named reArragngeStatusUI that takes element [0] of each class lookup. If a
     * class is absent the script fails, but statusCheckScheduled is still set.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.runJavaScript(PrefsHelper.wrapScript(outer.activity.activity, "reArragngeStatusUI", "document.getElementsByClassName('bZ3B9')[0].style.width = '100%';document.getElementsByClassName('Le35d')[0].style.width = '0%';document.getElementsByClassName('Le35d')[0].style.left = '-20%';"));
        outer.statusCheckScheduled = true;
    }
}
