/*
 * Passes each configuration change to a supplied function and ignores low-memory signals.
 */
package callbacks

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigChangeForwarder(
    private val callback: (Configuration) -> Unit
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        callback.invoke(newConfig)
    }

    override fun onLowMemory() {}
}
