package app.auth

/**
 * Told when the plan is bound to other devices than this one.
 */
interface DeviceView {
    fun onDeviceMismatch(isMismatch: Boolean) {}
}
