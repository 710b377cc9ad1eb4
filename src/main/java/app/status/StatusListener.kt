package app.status

/**
 * Results of StatusRepository.fetchStatuses for the screen that asked (the home status card).
 */
interface StatusListener {
    fun onStatusesLoaded(statuses: ArrayList<AppDocFile>)
    fun onNoStatuses()
    fun onPermissionDialogClosed()
}
