package com.evmetro.ui.broadcast;

import android.content.Context;

import app.util2.AppUtils;

import java.util.Date;

/**
 * Every call event is shown the same way, as a message with the number. The number can be null,
 * which string concatenation prints as "Phone null".
 */
public class CallReceiver extends CallStateReceiver {

    /**
     * A call was received an has just ended.
     */
    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        AppUtils.showToast(ctx, "Phone " + number);
    }

    /**
     * Someone is ringing.
     */
    @Override
    protected void onIncomingCallRinging(Context ctx, String number, Date start) {
        AppUtils.showToast(ctx, "Phone " + number);
    }

    /**
     * An incoming call ended without being answered.
     */
    @Override
    protected void onMissedCall(Context ctx, String number, Date start) {
        AppUtils.showToast(ctx, "Phone " + number);
    }

    /**
     * A call was placed and has just ended.
     */
    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        AppUtils.showToast(ctx, "Phone " + number);
    }

    /**
     * An outgoing call has just started.
     */
    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
        AppUtils.showToast(ctx, "Phone " + number);
    }
}
