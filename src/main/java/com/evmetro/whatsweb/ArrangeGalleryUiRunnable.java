/*
 * Injects a script into the fragment's web page that hides two gallery elements and resizes a
 * third element's parent. The script is wrapped with the host activity under a name before it
 * runs.
 */
package com.evmetro.whatsweb;

import app.home.WhatsWebFragment;

import com.torletor.basetools.util.PrefsHelper;

public class ArrangeGalleryUiRunnable implements Runnable {
    final WhatsWebFragment.NativeInterface outer;

    public ArrangeGalleryUiRunnable(WhatsWebFragment.NativeInterface outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Each lookup takes element [0], so if a class is absent its lookup yields undefined and
        // that style statement fails.
        outer.getFragment().runJs(PrefsHelper.wrapScript(outer.getHostActivity(), "reArrangeGallaryUI", "document.getElementsByClassName('_2-IeP _39uZ2 _2_FdF')[0].style.display = 'none';  document.getElementsByClassName('_2-IeP _39uZ2 _4GQj1 _1iei9')[0].style.display = 'none';document.getElementsByClassName('_3vmBo _1-EoY')[0].parentElement.style.width='60%';document.getElementsByClassName('_3vmBo _1-EoY')[0].parentElement.style.height='auto';"));
    }
}
