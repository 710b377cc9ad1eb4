package app.auth

import com.torletor.basetools.login.User

/**
 * The profile view under the name LoginWithEmailPassword implements: a saved user reaches onUserSaved.
 */
interface AuthListener : ProfileView {
    fun onUserSaved(user: User?)

    override fun onUserUpdated(user: User?) = onUserSaved(user)
}
