package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time text of a stored item (a status, a referral), e.g. "16 Dec 2026, 09:41 PM".
 */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long?): String {
        if (millis == null) return ""
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(millis))
    }
}
