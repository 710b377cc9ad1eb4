package app.repository

import app.feedback.AppContext
import com.zenteto.db.GroupDatabase
import com.zenteto.model.ContactModel

class CampContactRepository {
    /**
     * The database is fetched on first access from the application context.
     */
    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.getContext()) }
    private val tag = "CampContactR"


    fun saveContact(campContact: ContactModel) {
    }

}
