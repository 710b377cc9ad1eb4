/*
 * Reports a category write back to OptionEditActivity: a result shows a confirmation toast, while
 * an error shows a retry toast and returns the confirm button to its idle look.
 */
package com.torletor.basetools.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.WriteCallback;
import app.util2.AppUtils;

public final class CategoryUpdateListener implements WriteCallback {

    final OptionEditActivity owner;

    CategoryUpdateListener(OptionEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess) {
        // This toast is shown whether isSuccess is true or false.
        AppUtils.showToast(owner.activity, "Category Updated!");
    }

    @Override
    public void onError(Exception e) {
        AppUtils.showToast(owner.activity, "Failed to update!. Please try again.");

        ((ProgressBar) owner.findViewCached(R.id.progress)).setVisibility(View.INVISIBLE);
        ((TextView) owner.findViewCached(R.id.tvConfirm)).setVisibility(View.VISIBLE);
        // The null check is needed because the button frame may have no animation attached;
        // requestLayout below applies the reset 300 dp width.
        if ((owner.findViewCached(R.id.confirmBtnFl)).getAnimation() != null) {
            (owner.findViewCached(R.id.confirmBtnFl)).getAnimation().cancel();
        }
        (owner.findViewCached(R.id.confirmBtnFl)).getLayoutParams().width = AppUtils.dpToPx(300);
        (owner.findViewCached(R.id.confirmBtnFl)).requestLayout();
    }
}
