package app.feedback

/**
 * The retry button of DialogHelper.showCallbackDialog (no-internet dialog) calls this.
 */
interface Callback2 {
    fun onCallback()
}
