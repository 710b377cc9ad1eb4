/*
 * Parses the emitted value as a long and writes it into the caller's shared LongRef. At or above
 * the threshold, it shows the rating dialog and logs an analytics event.
 */
package com.zenteto.notify

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsLogger
import app.dao.JsonFile
import app.campaign.RatingManager
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Reads a stored time value and shows the rating dialog once it reaches 10 minutes.
 */
internal class RatingCheckCallback(
    private val ratingManager: RatingManager,
    private val elapsed: Ref.LongRef,
    private val activity: Activity?,
    private val key: String?,
    private val force: Boolean
) : Consumer<JsonFile> {
    override fun accept(sequence: JsonFile) {
        // A null or empty value returns early and leaves elapsed unchanged.
        if (sequence.value.isNullOrEmpty()) return
        elapsed.element = sequence.value?.toLong() ?: 0L
        Log.d("TAG", "getKeyValue: ${elapsed.element}")
        // The threshold is 600000: "600000" shows the dialog, "599999" doesn't.
        if (10 * 60 * 1000 <= elapsed.element) {
            // The activity must be an AppCompatActivity; the cast throws otherwise.
            ratingManager.showRatingDialog(activity as AppCompatActivity, key, force)
            AnalyticsLogger.logEvent(activity, AnalyticsEvent.ShowRatingDialog.name, null)
        }
    }
}
