package com.torletor.basetools.refer;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.ResultCallback;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of the update-and-request flow. It either restores the form or closes it after
 * success.
 */
public final class WithdrawProgressCallback implements ResultCallback {
    final WithdrawCallback parent;

    WithdrawProgressCallback(WithdrawCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Exception error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        ProgressBar pb = (ProgressBar) this.parent.parent.parent.this$0._$_findCachedViewById(R.id.processPb);
        Intrinsics.checkExpressionValueIsNotNull(pb, "processPb");
        // On failure the progress bar and its label are hidden (8 is View.GONE) and the button is
        // made clickable again, so the form can be resubmitted.
        pb.setVisibility(8);
        TextView pbTxt = (TextView) this.parent.parent.parent.this$0._$_findCachedViewById(R.id.pbTv);
        Intrinsics.checkExpressionValueIsNotNull(pbTxt, "pbTv");
        pbTxt.setVisibility(8);
        CardView updateAndRequestBtn = (CardView) this.parent.parent.parent.this$0._$_findCachedViewById(R.id.updateAndRequestBtn);
        Intrinsics.checkExpressionValueIsNotNull(updateAndRequestBtn, "updateAndRequestBtn");
        updateAndRequestBtn.setClickable(true);

        // Logged under a fixed "TAG" rather than the activity's own log tag.
        Log.d("TAG", "onError1 exception: " + error.getMessage());

    }

    @Override
    public void onResult(boolean complete) {
        // Reloads the user before closing so the next screen sees the updated record. The toast is
        // still shown after finish().
        this.parent.parent.parent.this$0.getAuthRepository().fetchCurrentUser();
        this.parent.parent.parent.this$0.finish();
        AppUtils.showToast(this.parent.parent.parent.this$0.activity,
                "Successfully submitted withdraw request!");

    }   
}
