package common

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics user properties (e.g. "bulkMsgKey" once the user opened the bulk sender). */
class UserProperties {
    fun setProperty(context: Context, key: String, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    }
}
