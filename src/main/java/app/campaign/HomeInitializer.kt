package app.campaign

import app.feedback.AppContext
import app.util2.PreferenceUtils

/**
 * Start-up work of the home screen: stores the time the app was opened, which
 * RatingManager.recordAppOpenTime reads to add up the time spent in the app.
 */
object HomeInitializer {
    @JvmStatic
    fun initialize() {
        RatingManager().saveKeyValue(
            AppContext.getAppContext(),
            PreferenceUtils.AppPrefKey.AppOpenTime.name,
            System.currentTimeMillis().toString()
        )
    }
}
