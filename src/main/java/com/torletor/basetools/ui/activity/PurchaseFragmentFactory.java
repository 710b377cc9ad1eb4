/*
 * Creates a ProBottomSheet with an empty argument bundle. The public constructor ignores its
 * argument and delegates to the private one.
 */
package com.torletor.basetools.ui.activity;

import android.os.Bundle;

public final class PurchaseFragmentFactory {

    private PurchaseFragmentFactory() {
    }

    public PurchaseFragmentFactory(h.b0.d.h_2 marker) {
        this();
    }

    public final ProBottomSheet create() {
        Bundle bundle = new Bundle();
        ProBottomSheet sheet = new ProBottomSheet();
        sheet.setArguments(bundle);
        return sheet;
    }
}
