/*
 * Opens the rating screen as a new activity on top of the given one.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import com.torletor.basetools.ui.activity.RatingActivity

object RatingOpener {

    fun openRatingActivity(activity: Activity) {
        val intent = Intent(activity, RatingActivity::class.java)
        activity.startActivity(intent)
    }
}
