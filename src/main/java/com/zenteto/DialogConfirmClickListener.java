/*
 * Button listener that dismisses a framework AlertDialog and then calls
 * AccessibilityHelper.startAccessibility for the given activity, so the dismissal always happens
 * first.
 */
package com.zenteto;

import android.app.Activity;
import android.view.View;

import android.app.AlertDialog;

final class DialogConfirmClickListener implements View.OnClickListener {
    final AccessibilityHelper owner;
    final AlertDialog dialog;
    final Activity activity;

    DialogConfirmClickListener(AccessibilityHelper owner, AlertDialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        this.owner.startAccessibility(this.activity);
    }
}
