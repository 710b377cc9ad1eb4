package com.torletor.basetools.refer;

import android.view.View;


/**
 * Makes this view trigger the copy button's own handler, so both share one copy action.
 */
final class ReferCopyClickListener implements View.OnClickListener {
    final NewReferralActivity parent;

    ReferCopyClickListener(NewReferralActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.getBinding().copyCodeBtn.performClick();
    }
}
