package app.auth

/**
 * Told by AuthRepository's plan and device checks whether the premium plan runs on this device.
 */
interface PlanView {
    fun onPremiumStatusChanged(isPremium: Boolean) {}
    fun onPlanExpired(isExpired: Boolean) {}
}
