/*
 * Adapts Android activity lifecycle events to one Kotlin function, and reacts only to activity
 * creation.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleForwarder(
    private val callback: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {
    /**
     * Runs once per created activity; the saved state bundle is dropped, so the callback cannot
     * tell a fresh start from a recreation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback.invoke(activity)
    }

    /**
     * The other lifecycle events are required by the interface and do nothing here.
     */
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
