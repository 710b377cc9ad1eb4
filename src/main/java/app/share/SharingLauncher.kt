/*
 * Starts SharingActivity from the given activity with a plain explicit intent that carries no
 * extras.
 */
package app.share

import android.app.Activity
import android.content.Intent

import com.torletor.basetools.ui.activity.SharingActivity

object SharingLauncher {
    fun startSharing(mActivity: Activity) {
        Intent(mActivity, SharingActivity::class.java).let {
            mActivity.startActivity(it)
        }
    }
}
