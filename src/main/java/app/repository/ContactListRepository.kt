/*
 * Passes contact reads and bulk inserts straight to ContactDao and logs the result of getAll
 * before returning it.
 */
package app.repository

import android.util.Log
import app.dao.ContactDao
import com.zenteto.model.ContactModel

class ContactListRepository(private val contactDao: ContactDao) {
    fun getAllContacts(): ol.i<List<ContactModel>> {
        Log.d("TAG", "getAllContacts: ${contactDao.getAll()}")

        return contactDao.getAll()
    }

    fun insertContacts(contacts: List<ContactModel>) {
        contactDao.insertAll(contacts)
    }
}
