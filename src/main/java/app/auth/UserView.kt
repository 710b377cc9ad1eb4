package app.auth

import com.torletor.basetools.login.User

/**
 * Gets the user document loaded by AuthRepository.getUserFromFirebase (null when the read failed).
 */
interface UserView {
    fun onUserLoaded(user: User?) {}
}
