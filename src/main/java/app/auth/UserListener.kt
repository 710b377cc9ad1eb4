package app.auth

import com.torletor.basetools.login.User

/**
 * The user view under the name LoginWithEmailPassword implements: a loaded user reaches onUserFetched.
 */
interface UserListener : UserView {
    fun onUserFetched(user: User?)

    override fun onUserLoaded(user: User?) = onUserFetched(user)
}
