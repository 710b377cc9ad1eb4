/*
 * Loads contacts into the database once per service creation. onCreate queries stored contacts on
 * an IO thread. If none exist, it reads them through ContactPhotoLoader and inserts them. After
 * the query succeeds, it sends a local "ContactLoad" broadcast and clears the companion isRunning
 * flag. onHandleIntent only logs, so the work is tied to creation rather than to each intent.
 */
package com.zenteto.services

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenteto.db.GroupDatabase
import com.zenteto.model.ContactModel
import app.campaign.ContactPhotoLoader
import io.reactivex.schedulers.Schedulers

class ReadContactService : IntentService("ReadContactService") {
    val tag = "ReadContactService"
    override fun onCreate() {
        super.onCreate()
        Log.d(tag, "onCreate: ")
        fetchContacts()
    }
    private val groupDatabase by lazy {
        GroupDatabase.getInstance(this)
    }

    private fun fetchContacts() {
        var contacts: ArrayList<ContactModel>? = ArrayList()
        // isRunning is set before subscribing and cleared in both the success and error callbacks.
        isRunning = true
        val it = groupDatabase.contactDao()?.all?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
        it?.subscribe({
            contacts = it as ArrayList<ContactModel>
            if (contacts != null) {
                if (contacts?.size == 0) {
                    contacts?.addAll(ContactPhotoLoader.getContacts(this) as ArrayList<ContactModel>)
                    groupDatabase.contactDao()?.insertAll(contacts as List<ContactModel>)
                    Log.d(tag, "Contact fetched successfully: ")
                } else
                    Log.d(tag, "Contact Already fetched: ")
            } else
                Log.d(tag, "Contact Already fetched: ")
                // This sits outside the if/else, so the broadcast goes out after either branch.
                val intent: Intent = Intent("ContactLoad")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                isRunning = false

        }, {
            isRunning = false
            Log.d(tag, "Contact fetched Failed: " + it.message)
        })
    }


    override fun onHandleIntent(intent: Intent?) {
        Log.d(tag, "onHandleIntent: ")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by all instances and written from the IO-thread callbacks.
         */
        var isRunning = false
    }
}
