package app.campaign

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import com.zenteto.model.ContactModel

/**
 * Reads the device's phone contacts (one row per number) and their photos; photos are cached by
 * contact id until clearCache.
 */
object ContactPhotoLoader {
    private val photoCache = HashMap<String, Bitmap?>()

    /** Contacts with a phone number, ordered by name; the number keeps its spelling. */
    fun readContacts(context: Context): List<ContactModel> {
        val contacts = ArrayList<ContactModel>()
        val seen = HashSet<String>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI
            ), null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(2)?.replace(Regex("[\\s\\-()]"), "") ?: continue
                if (!seen.add(number)) continue
                contacts.add(
                    ContactModel(
                        name = cursor.getString(1),
                        phoneNumber = number,
                        photoUri = cursor.getString(3),
                        contactId = cursor.getString(0)
                    )
                )
            }
        }
        return contacts
    }

    fun getContacts(context: Context): List<ContactModel> = readContacts(context)

    fun loadContactPhoto(context: Context, contactId: String?): Bitmap? {
        val id = contactId?.toLongOrNull() ?: return null
        return photoCache.getOrPut(contactId) {
            val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
            ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, uri)
                ?.use { BitmapFactory.decodeStream(it) }
        }
    }

    fun clearCache() {
        photoCache.clear()
    }
}
