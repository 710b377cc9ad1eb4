package com.torletor.basetools.security

import android.os.Build
import java.io.File

/**
 * Device checks the premium screen makes before selling a plan.
 */
object SecurityRepository {
    @JvmField
    val stateHolder = StateHolder()

    class StateHolder {
        /** True when the system was built with test keys or an su binary is present. */
        val rooted: Boolean by lazy {
            Build.TAGS?.contains("test-keys") == true ||
                listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
        }
    }
}
