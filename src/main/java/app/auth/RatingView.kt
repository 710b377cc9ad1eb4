package app.auth

/**
 * Told when AuthRepository has loaded the user document.
 */
interface RatingView {
    fun onUserFetched() {}
}
