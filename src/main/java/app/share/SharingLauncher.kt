package app.share

import android.app.Activity
import android.content.Intent


object SharingLauncher {
    /**
     * Starts SharingActivity with no extras, so it receives an empty intent.
     */
    fun startSharing(mActivity: Activity) {
        Intent().setClassName(mActivity, "com.torletor.basetools.ui.activity.SharingActivity").let {
            mActivity.startActivity(it)
        }
    }
}
