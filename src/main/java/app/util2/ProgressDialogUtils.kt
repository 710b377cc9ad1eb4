/*
 * Keeps one app-wide ProgressDialog in a shared field. showProgress creates and shows it only when
 * none exists, and later calls just change its message. dismissProgress closes it and clears the
 * field, so the next show builds a new dialog. The dialog stays tied to the Activity passed when
 * it was created.
 */
package app.util2

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log
import app.feedback.StringRes
import java.lang.ref.WeakReference

object ProgressDialogUtils {

    private const val TAG = "ProgressDialogUtils"
    private var progressDialog: ProgressDialog? = null

    @JvmStatic
    fun showDefaultProgress(activity: Activity?) {
        showProgress(activity = activity)
    }

    @JvmStatic
    @JvmOverloads
    fun showProgress(activity: Activity?, message: String? = activity?.getString(StringRes.loading)) {

        // The reference is read at once, so this returns early only when activity is null.
        val safeActivity = WeakReference(activity).get() ?: return

        if (!safeActivity.isFinishing) {

            // While a dialog exists, a call from another Activity only updates the message of the
            // existing dialog.
            if (progressDialog == null) {

                progressDialog = ProgressDialog(activity).apply {
                    setCancelable(false)
                }
                progressDialog?.setMessage(message)
                progressDialog?.show()
                Log.d("","displayProgress shown")
            } else {
                progressDialog?.setMessage(message)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun dismissProgress(s: String? = null) {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                try {
                    progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Cleared even when dismiss threw, so the next show creates a fresh dialog instead of
            // reusing this one.
            progressDialog = null

            Log.d(TAG, "stopProgressDisplay: $s")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The names ProgressHelper and other callers use for the same dialog.

    @JvmStatic
    fun show(activity: Activity?, message: String?) = showProgress(activity, message)

    @JvmStatic
    @JvmOverloads
    fun showProgressWithMessage(activity: Activity?, message: String? = activity!!.getString(StringRes.loading)) =
        showProgress(activity, message)

    @JvmStatic
    fun dismiss() = dismissProgress()

    @JvmStatic
    fun hideProgress() = dismissProgress()
}
