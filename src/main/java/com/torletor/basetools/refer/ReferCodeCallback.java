package com.torletor.basetools.refer;

import android.util.Log;
import android.widget.TextView;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Last step of share-code setup. It shows the generated code once the user record is updated.
 */
public final class ReferCodeCallback implements ResultCallback {
    final ReferralHistoryCallback parent;

    ReferCodeCallback(ReferralHistoryCallback parent) {
        this.parent = parent;
    }

    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        // On failure the code label is left as it was.
        Log.d(this.parent.parent.this$0.getLogTag(), "onError: " + error.getMessage());

    }

    public void onResult(boolean complete) {
        TextView textView = (TextView) this.parent.parent.this$0._$_findCachedViewById(R.id.ReferCodeText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "ReferCodeText");
        textView.setText(this.parent.parent.this$0.getShareCode());

    }   
}
