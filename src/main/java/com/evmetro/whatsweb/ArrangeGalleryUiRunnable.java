package com.evmetro.whatsweb;

import com.torletor.basetools.util.PrefsHelper;

class ArrangeGalleryUiRunnable implements Runnable {
    final WhatsWebViewActivity.JsInterface outer;

    ArrangeGalleryUiRunnable(WhatsWebViewActivity.JsInterface outer) {
        this.outer = outer;
    }

    /**
     * Hides two elements and resizes the parent of a third, always taking the first match for each
     * class string. Those strings must match the page's current markup, or the script fails at the
     * first missing element.
     */
    @Override // java.lang.Runnable
    public void run() {
        outer.activity.runJavaScript(PrefsHelper.wrapScript(outer.activity.activity, "reArrangeGallaryUI", "document.getElementsByClassName('_2-IeP _39uZ2 _2_FdF')[0].style.display = 'none';  document.getElementsByClassName('_2-IeP _39uZ2 _4GQj1 _1iei9')[0].style.display = 'none';document.getElementsByClassName('_3vmBo _1-EoY')[0].parentElement.style.width='60%';document.getElementsByClassName('_3vmBo _1-EoY')[0].parentElement.style.height='auto';"));
    }
}
