package utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import app.feedback.AppContext
import app.util2.ProgressDialogUtils

/** Small view helpers the Kotlin screens call as utils.ViewUtils. */
object ViewUtils {

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isNightMode(context.resources) || AppContext.isDarkTheme()

    @JvmStatic
    fun isNightMode(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Runs block once the view has been laid out, telling whether it got a size. */
    @JvmStatic
    fun whenLaidOut(view: View, block: (Boolean) -> Unit) {
        if (view.isLaidOut) {
            block(view.width > 0 && view.height > 0)
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                block(view.width > 0 && view.height > 0)
            }
        })
    }

    @JvmStatic
    fun showProgressBarStatic(activity: Activity, message: String) = ProgressDialogUtils.showProgress(activity, message)

    @JvmStatic
    fun hideProgressBarStatic() = ProgressDialogUtils.dismissProgress()
}
