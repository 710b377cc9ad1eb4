/*
 * Sends analytics events and screen names to Firebase Analytics. Every logEvent overload ends in
 * the three-argument form, passing null for any context or bundle it lacks. That form gets its
 * FirebaseAnalytics instance from AppState.getContext() and logs the event name with the bundle.
 * setCurrentScreen is an instance method, so callers reach it through the single instance field;
 * the constructor is private.
 */
package com.zenteto.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.torletor.basetools.AppState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's one analytics logger; the other logger names (Analytics, AnalyticsHelper, EventLogger,
 * AnalyticsReport, the AnalyticsLogger of other packages) call it.
 */
public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public static final void logEvent(Context context, String eventName, Bundle bundle) {
        // Intrinsics.checkNotNullExpressionValue throws a NullPointerException if getInstance
        // returned null, so no event is logged in that case.
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(AppState.getContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getIns…e(BaseTools.getContext())");
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logEvent(Context context, String eventName) {
        logEvent(context, eventName, null);
    }

    public static void logEvent(String eventName) {
        logEvent(null, eventName, null);
    }

    public static void logEvent(String eventName, Bundle bundle) {
        logEvent(null, eventName, bundle);
    }

    // Bit 1 of mask drops the context, bit 4 drops the bundle
    public static void logEventWithDefaults(Context context, String event, Bundle bundle, int mask, Object marker) {
        // Worked masks: 5 (bits 1 and 4) sends null for both context and bundle; 4 keeps the
        // context but sends a null bundle; 0 passes both through.
        logEvent((mask & 1) != 0 ? null : context, event, (mask & 4) != 0 ? null : bundle);
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass_name) {
        // Here the passed activity supplies both the instance and the setCurrentScreen call, so it
        // must be non-null.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(activity)");
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass_name);
    }
}
