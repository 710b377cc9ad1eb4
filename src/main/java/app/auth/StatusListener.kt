package app.auth

/**
 * The home screen's side of AuthRepository's sign-in check: each AuthView outcome is routed to the
 * home's own step.
 */
interface StatusListener : AuthView {
    fun onHomeScreenOpen()
    fun showUpgradeDialog()
    fun showEnablePremiumDialog()
    fun onLogout()

    override fun onAccountReady() = onHomeScreenOpen()
    override fun onOpenHome(isNewUser: Boolean) = onHomeScreenOpen()
    override fun onMandatoryUpdate() = showUpgradeDialog()
    override fun onEpfEnabled() = showEnablePremiumDialog()

    /** The account type is chosen on the option screen, which onLogout opens. */
    override fun onAccountTypeRequired() = onLogout()

    /** A missing user goes the guest way; the home decides whether to ask for a login. */
    override fun onLoginRequired() = onGuestUser()
}
