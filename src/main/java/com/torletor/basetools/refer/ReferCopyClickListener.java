package com.torletor.basetools.refer;

import android.view.View;
import android.widget.ImageView;

import com.torletor.basetools.R;

/**
 * Makes this view trigger referCopyBtn's own handler, so both share one copy action.
 */
final class ReferCopyClickListener implements View.OnClickListener {
    final NewReferralActivity$d0 parent;

    ReferCopyClickListener(NewReferralActivity$d0 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        ((ImageView) parent.this$0._$_findCachedViewById(R.id.referCopyBtn)).performClick();
    }
}
