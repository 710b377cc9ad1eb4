package com.evmetro.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * An abstract class, its intended to be used as a base BroadcastReceiver for incoming/outgoing call actions.
 * <p/>
 * Subclasses are told what happened with the call instead of the raw phone state (idle, off hook, ringing).
 */
public abstract class CallStateReceiver extends BroadcastReceiver {


    // The outgoing number is only sent with NEW_OUTGOING_CALL, so it is saved here since the later state broadcasts don't carry it
    private static String phoneNumber;
    /**
     * These fields are static so the state outlives each receiver instance and carries from one
     * broadcast to the next.
     */
    private static boolean incomingCall = false;
    private static Date stateChangeTime;
    // Previous state
    // 0 = Idle
    // 1 = Call ringing, waiting to answer or decline
    // 2 = Off hook (answered or dialing)
    private static int lastState = 0;

    /**
     * Called when an incoming call has just ended.
     *
     * @param ctx         Context where the receiver is running.
     * @param number      Phone number of the caller.
     * @param start       Time when the call started.
     * @param end         Time when the call ended.
     * @see {@link #onOutgoingCallEnded}
     */
    abstract protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end);

    /**
     * Called when an incoming call is ringing.
     *
     * @param ctx         Context where the receiver is running.
     * @param number      Phone number of the caller.
     * @param start       Time when the call started.
     * @see {@link #onOutgoingCallStarted}
     */
    abstract protected void onIncomingCallRinging(Context ctx, String number, Date start);

    /**
     * Called when an incoming call has ended without being answered.
     *
     * @param ctx         Context where the receiver is running.
     * @param number      Phone number of the caller.
     * @param start       Time when the call started.
     * @see {@link #onOutgoingCallEnded}
     */
    abstract protected void onMissedCall(Context ctx, String number, Date start);

    /**
     * Called when an outgoing call has just ended.
     *
     * @param ctx         Context where the receiver is running.
     * @param number      Phone number of the callee.
     * @param start       Time when the call started.
     * @param end         Time when the call ended.
     * @see {@link #onIncomingCallEnded}
     */
    abstract protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end);

    /**
     * Called when an outgoing call has just started.
     *
     * @param ctx         Context where the receiver is running.
     * @param number      Phone number of the callee.
     * @param start       Time when the call started.
     * @see {@link #onIncomingCallRinging}
     */
    abstract protected void onOutgoingCallStarted(Context ctx, String number, Date start);

    /**
     * Deals with actual events
     */
    public void onStateChanged(Context context, int state, String number) {
        // Repeated broadcasts for the same state are ignored. lastState starts at 0, the idle
        // state, so an idle broadcast right after start is dropped.
        if (lastState == state) return;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // An incoming call is ringing
                incomingCall = true;
                stateChangeTime = new Date();
                // EXTRA_INCOMING_NUMBER may be absent, which leaves phoneNumber null for the rest
                // of this call.
                phoneNumber = number;
                onIncomingCallRinging(context, phoneNumber, stateChangeTime);
                break;
            // Off hook after ringing means the call was answered. No callback fires, and
            // incomingCall stays true so the later idle reports an incoming call end.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Off hook without ringing first: an outgoing call has started
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    incomingCall = false;
                    stateChangeTime = new Date();
                    // Uses the number saved from NEW_OUTGOING_CALL. If none arrived, it still
                    // holds the previous call's number, or null.
                    onOutgoingCallStarted(context, phoneNumber, stateChangeTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // Call ended
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // Rang but was never picked up -> a missed call
                    onMissedCall(context, phoneNumber, stateChangeTime);
                } else if (incomingCall) {
                    // Answered incoming call ended
                    onIncomingCallEnded(context, phoneNumber, stateChangeTime, new Date());
                } else {
                    // Outgoing call on end
                    onOutgoingCallEnded(context, phoneNumber, stateChangeTime, new Date());
                }
                break;
        }
        lastState = state;
    }

    /**
     * Receive callback when a call is initiated or removed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // NEW_OUTGOING_CALL only records the number. The outgoing start is reported later, on the
        // off hook state broadcast.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            phoneNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");

        } else {
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // Any state string that matches none of the three stays 0 and is handled as idle.
            int stateInt = 0;
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) stateInt = TelephonyManager.CALL_STATE_IDLE;
            else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) stateInt = TelephonyManager.CALL_STATE_OFFHOOK;
            else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) stateInt = TelephonyManager.CALL_STATE_RINGING;

            onStateChanged(context, stateInt, number);
        }
    }
}
