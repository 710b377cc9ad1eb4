/*
 * Builds a personalised message for one contact from a campaign and hands it to WhatsApp or
 * WhatsApp Business. sendMessage fills the name placeholders and takes the country code from the
 * campaign or from stored preferences. It then normalises the number through normalizePhone, logs
 * an analytics event, and picks the media or text path depending on whether the campaign has file
 * URIs.
 */
package app.campaign

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log

import analytics.Analytics
import analytics.AnalyticsEvent
import com.zenteto.constants.ScreenExtra as ConfigKey
import app.util2.AppUtils
import com.zenteto.db.campaign.Campaign
import com.zenteto.model.ContactModel

object CampaignSender {

    // Strips blanks and dashes from the number and prefixes the country code where needed.
    private fun normalizePhone(defaultCountryCode: String?, toNumber: String, isNumberFormattedInput: Boolean): String? {

        // At the call site this parameter receives the country code, so "+91" becomes "91" for the
        // comparisons and prefixes below.
        val countryCodeOnly = toNumber.replace("+", "")


        // At the call site the first parameter receives the contact's phone number; it is trimmed
        // before blanks and dashes are removed.
        val trimNumber = defaultCountryCode?.trim { it <= ' ' }

        val withoutSpaces = trimNumber?.let { Regex(" ").replace(it, "") }
        val withoutDoubleSpaces = withoutSpaces?.let { Regex("  ").replace(it, "") }
        val normalizedPhoneNumber = withoutDoubleSpaces?.let { Regex("-").replace(it, "") }

        // A number already in international form is kept, e.g. "+1 555-0100" gives "+15550100";
        // the caller later drops the "+".
        if (normalizedPhoneNumber != null && normalizedPhoneNumber.startsWith("+")) {
            Log.d(TAG, "start with + ")
            return normalizedPhoneNumber
        }

        if (normalizedPhoneNumber != null && normalizedPhoneNumber.startsWith("91")) {
            Log.d(TAG, "start with 91 ")
            // Twelve digits starting with 91 count as already prefixed. A 10 or 11 digit number
            // starting with 91 is prefixed again when the code is 91, so "9198765432" gives
            // "919198765432".
            if (normalizedPhoneNumber.length == 12) {
                Log.d(TAG, "start with return in length ")
                return normalizedPhoneNumber
            } else if (countryCodeOnly == "91" && normalizedPhoneNumber.length < 12 && normalizedPhoneNumber.length >= 10) {
                Log.d(TAG, "start with return in length ")
                return "91$normalizedPhoneNumber"
            }
        } else {
            // With formatted input and code 91, "98765 43210" gives "919876543210".
            if (countryCodeOnly == "91" && isNumberFormattedInput && (normalizedPhoneNumber?.length ?: 0) in 10..11) {
                return if ((normalizedPhoneNumber?.length ?: 0) in 10..11) {
                    "91$normalizedPhoneNumber"
                } else {
                    "$countryCodeOnly$normalizedPhoneNumber"
                }
            }

            // Otherwise formatted input is returned as cleaned, and any other number gets the
            // code, so "9876543210" with "+44" gives "449876543210".
            return if (isNumberFormattedInput) {
                normalizedPhoneNumber
            } else {
                "$countryCodeOnly$normalizedPhoneNumber"
            }


        }

        // Reached for 91-prefixed numbers fitting neither length rule, e.g. "9123" with code "91"
        // gives "919123".
        return "$countryCodeOnly$normalizedPhoneNumber"
    }

    private val TAG = "SendMessageFromCampaign"

    fun sendMessage(contactModel: ContactModel, mContext: Context, campaign: Campaign) {
        val fileUris = ArrayList<Uri>()
        campaign.filesUri?.forEach {
            fileUris.add(Uri.parse(it))
        }
        val originalMessage = campaign.message
        var message: String? = null
        // "x y z" gives FirstName "x" and lastName "z"; a one-word name fills both. Empty names or
        // ones that look like phone numbers get the common name of the message settings (default
        // "Dear") for every placeholder.
        if (contactModel.name != null && contactModel.name!!.isNotEmpty() && !AppUtils.isValidPhoneNumber(contactModel.name)) {
            val nameParts = contactModel.name?.let { Regex("\\s+").split(it, 0) }
            message = originalMessage?.replace("{FullName}", contactModel.name ?: "")
                ?.replace("{FirstName}", nameParts?.firstOrNull() ?: "")
                ?.replace("{lastName}", nameParts?.lastOrNull() ?: "")
        } else {
            val commonName = PrefsHelper.getStringPref(mContext, ConfigKey.DEFAULT_NAME.name, "Dear")
            message = originalMessage?.replace("{FullName}", commonName)
                ?.replace("{FirstName}", commonName)
                ?.replace("{lastName}", commonName)

        }


        val number = contactModel.phoneNumber


        var countryCode = campaign.countryCode
        // The stored preference, defaulting to "+91", backs a campaign without its own code, so
        // the assertion below holds.
        if (countryCode == null) {
            countryCode = PrefsHelper.getStringPref(mContext, ConfigKey.COUNTRY_CODE.name, "+91")
        }
        // The formatted flag is true when contactId is null or empty; every "+" is stripped from
        // the result.
        val phoneNumber =
            normalizePhone(number, countryCode!!, contactModel.contactId?.isEmpty() ?: true)?.replace("+", "")

        try {
            val bundle = Bundle()
            bundle.putString("number", phoneNumber)
            bundle.putString("message", message)
            Analytics.logEvent(mContext, AnalyticsEvent.BulkMessageSent.name, bundle)
        } catch (e: Exception) {

        }

        // The last argument is true only when the campaign targets the WhatsApp Business package.
        if (!campaign.filesUri.isNullOrEmpty()) {
            AppUtils.sendMediaToWhatsApp(
                mContext, fileUris, phoneNumber, message,
                campaign.packageName == "com.whatsapp.w4b"
            )
        } else {

            WhatsAppUtils.sendWhatsAppMessage(
                mContext, phoneNumber, message,
                campaign.packageName == "com.whatsapp.w4b"
            )
        }

    }
}
