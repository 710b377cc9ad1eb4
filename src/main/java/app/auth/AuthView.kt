package app.auth

/**
 * Where AuthRepository.refreshAuthState sends the signed-in state and the account check's outcome.
 */
interface AuthView {
    fun onLoginRequired() {}
    fun onAccountReady() {}
    fun onOpenHome(isNewUser: Boolean) {}
    fun onAccountTypeRequired() {}
    fun onMandatoryUpdate() {}
    fun onEpfEnabled() {}
    fun onGuestUser() {}
}
