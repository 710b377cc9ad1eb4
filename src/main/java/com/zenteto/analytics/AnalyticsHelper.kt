package com.zenteto.analytics

import android.content.Context
import android.os.Bundle

/**
 * A name of the app's one analytics logger, com.zenteto.analytics.AnalyticsLogger, in the call forms its callers use.
 */
object AnalyticsHelper {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context? = null, eventName: String?, bundle: Bundle? = null) =
        AnalyticsLogger.logEvent(context, eventName, bundle)
}
