package app.auth

/**
 * Told when AuthRepository has read the user's plan (checkProStatus) and whenever the premium
 * state changes.
 */
interface HomeStatsListener {
    fun checkProStatus()
    fun setPremium(isPremium: Boolean)
}
