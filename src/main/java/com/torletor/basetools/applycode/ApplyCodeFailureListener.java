package com.torletor.basetools.applycode;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.torletor.basetools.R;

/**
 * Runs when applying a key fails. It flags the input and lets the user try again.
 */
final class ApplyCodeFailureListener implements OnFailureListener {
    final ApplyCodeFragment.KeyApplyCallbackHolder fragment;

    ApplyCodeFailureListener(ApplyCodeFragment.KeyApplyCallbackHolder fragment) {
        this.fragment= fragment;
    }
     @Override
    public final void onFailure( Exception exception) {
        EditText codeInput = (EditText)  fragment.rootView.findViewById(R.id.applyCodeEd);
       codeInput.setError("please enter Valid Key!");
       TextView applyButton = (TextView)  fragment.applyFragment.findCachedView(R.id.applyTvBtn);
       // Re-enables taps so the user can submit a corrected key.
       applyButton.setClickable(true);
        fragment.applyFragment.setApplyEnabled(false);
    }
}
