package app.util2

import android.util.Patterns

/**
 * Checks the address typed on the email sign-in screen.
 */
object EmailHelper {
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
