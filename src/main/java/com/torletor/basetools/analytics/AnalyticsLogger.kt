package com.torletor.basetools.analytics

import android.content.Context
import android.os.Bundle

/**
 * A name of the app's one analytics logger, com.zenteto.analytics.AnalyticsLogger, in the call forms its callers use.
 */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context? = null, eventName: String?, bundle: Bundle? = null) =
        com.zenteto.analytics.AnalyticsLogger.logEvent(context, eventName, bundle)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(context: Context? = null, eventName: String?, bundle: Bundle? = null) =
        com.zenteto.analytics.AnalyticsLogger.logEvent(context, eventName, bundle)
}
