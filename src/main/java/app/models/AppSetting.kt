package app.models

import android.view.View

/**
 * One row of the settings list: icon, title, subtitle and what a tap does.
 */
class AppSetting(var icon: Int, var title: String?, var subtitle: String?) {
    var onClickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }
}
