package utils

import android.content.Context
import android.os.PowerManager

/** Whether the device screen is on (a scheduled campaign waits while it is off). */
object ScreenUtils {
    @JvmStatic
    fun isScreenOn(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}
