package com.evmetro.bycottchinaapps

import android.graphics.drawable.Drawable

/**
 * This is the app info class that contains the app name, app icon, app size, app version etc
 */
data class AppInfo(
    var appName: String? = null,
    var icon: Drawable? = null,
    var packageName: String? = null,
    var size: String? = null,
    var versionCode: Int = 0,
    var versionName: String? = null
)
