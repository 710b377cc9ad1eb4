/*
 * Shared click listener: each click passes the clicked view to BaseActivity.dismiss.
 */
package com.torletor.basetools.ui.activity;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener instance;

    static {
        instance = new DismissClickListener();
    }

    /**
     * The constructor is private, so the static instance is the only object of this class.
     */
    private DismissClickListener() {
        super();
    }

    @Override
    public final void onClick(android.view.View v) {
        BaseActivity.dismiss(v);
    }
}
