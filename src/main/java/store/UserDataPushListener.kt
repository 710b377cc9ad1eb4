package store

import app.auth.ProfileView
import com.torletor.basetools.login.User

/**
 * OptionActivity's profile view: the user document was written (AuthRepository.saveUserMap).
 */
interface UserDataPushListener : ProfileView {
    fun onUserDataPushedSuccess(user: User?)

    override fun onUserUpdated(user: User?) = onUserDataPushedSuccess(user)
}
