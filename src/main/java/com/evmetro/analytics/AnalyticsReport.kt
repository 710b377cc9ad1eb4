package com.evmetro.analytics

import android.content.Context
import android.os.Bundle
import com.zenteto.analytics.AnalyticsLogger

/**
 * A name of the app's one analytics logger, com.zenteto.analytics.AnalyticsLogger, in the call forms its callers use.
 */
object AnalyticsReport {
    @JvmStatic
    @JvmOverloads
    fun addEvent(context: Context? = null, eventName: String?, bundle: Bundle? = null) =
        AnalyticsLogger.logEvent(context, eventName, bundle)
}
