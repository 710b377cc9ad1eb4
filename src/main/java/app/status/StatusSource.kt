package app.status

/**
 * Where a status file was found: WhatsApp, WhatsApp Business, or the app's own saved folder.
 */
enum class StatusSource {
    WhatsApp,
    WA_Business,
    Saved_Status
}
