/*
 * Reports the result of a category update back to an OptionEditActivity host. Success shows a
 * snackbar. An error shows a failure snackbar and restores the confirm button's idle look: it
 * hides the progress spinner, shows the tvConfirm label and widens confirmBtnFl back to 300dp.
 * Views are reached through the host's findCachedView, and messages go to the host's activity
 * field.
 */
package com.torletor.basetools.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torletor.basetools.R;
import app.auth.ResultCallback;
import app.util2.AppUtils;

public final class CategoryUpdateCallback implements ResultCallback {
    final OptionEditActivity host;

    CategoryUpdateCallback(OptionEditActivity host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean success) {
        AppUtils.showSnackBar(this.host.activity, "Category Updated!");
    }

    @Override
    public void onError(Exception error) {
        AppUtils.showSnackBar(this.host.activity, "Failed to update!. Please try again.");
        ProgressBar progress = (ProgressBar) this.host.findCachedView(R.id.progress);
        // Hide the spinner and show the confirm label again.
        progress.setVisibility(View.INVISIBLE);
        TextView tvConfirm = (TextView) this.host.findCachedView(R.id.tvConfirm);
        tvConfirm.setVisibility(View.VISIBLE);
        FrameLayout confirmBtnFl = (FrameLayout) this.host.findCachedView(R.id.confirmBtnFl);
        // The shrink runs as a ValueAnimator, so no view Animation is set: clearAnimation stops
        // one if there is.
        confirmBtnFl.clearAnimation();
        FrameLayout confirmBtnFl2 = (FrameLayout) this.host.findCachedView(R.id.confirmBtnFl);
        ViewGroup.LayoutParams layoutParams = confirmBtnFl2.getLayoutParams();
        // Changing the width on the params object alone does not resize the view; the
        // requestLayout call below applies the 300dp width, which dpToPx converts to pixels.
        layoutParams.width = AppUtils.dpToPx(300);
        ((FrameLayout) this.host.findCachedView(R.id.confirmBtnFl)).requestLayout();
    }
}
