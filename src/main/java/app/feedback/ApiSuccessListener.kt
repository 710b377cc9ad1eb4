package app.feedback

/**
 * What WtbLoginHelper.login is handed by its caller to hear of a finished login; the helper calls
 * none of its members.
 */
interface ApiSuccessListener
