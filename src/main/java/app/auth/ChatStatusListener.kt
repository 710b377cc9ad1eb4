package app.auth

import com.torletor.basetools.login.User

/**
 * Told, as AuthRepository's UserView, whether the user document could be read.
 */
interface ChatStatusListener : UserView {
    fun onUserChecked(isLoggedIn: Boolean)

    override fun onUserLoaded(user: User?) = onUserChecked(user != null)
}
