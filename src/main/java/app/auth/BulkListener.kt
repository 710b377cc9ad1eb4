package app.auth

import com.torletor.basetools.login.User

/**
 * Gets the user document read by AuthRepository.getUserFromFirebase, and the read's progress.
 */
interface BulkListener {
    fun onUserDetailFetched(user: User?)
    fun onUserDetailFailed()
    fun onLoading(show: Boolean)
}
