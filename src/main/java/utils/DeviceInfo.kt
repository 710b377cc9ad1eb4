package utils

import android.content.Intent
import app.feedback.AppContext

/** What this device's WhatsApp can take. */
object DeviceInfo {
    /**
     * Several files cannot go in one share: no WhatsApp app here takes ACTION_SEND_MULTIPLE, so a
     * campaign holds one attachment at a time.
     */
    @JvmStatic
    fun hasAttachmentIssue(): Boolean {
        val context = AppContext.getContext() ?: return true
        return listOf(AppContext.WHATSAPP_PACKAGE, AppContext.WHATSAPP_BUSINESS_PACKAGE).none { pkg ->
            context.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").setPackage(pkg), 0
            ).isNotEmpty()
        }
    }
}
