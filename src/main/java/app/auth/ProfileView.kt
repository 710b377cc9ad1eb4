package app.auth

import com.torletor.basetools.login.User

/**
 * Gets the cached user after AuthRepository wrote the user document.
 */
interface ProfileView {
    fun onUserUpdated(user: User?) {}
}
