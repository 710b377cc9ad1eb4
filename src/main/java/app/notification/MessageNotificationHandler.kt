package app.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.evmetro.undelete.DatabaseProvider
import com.evmetro.undelete.LastMessageConsumer
import com.evmetro.undelete.LastMessageErrorConsumer
import com.evmetro.undelete.MessageDeletedNotifier
import com.evmetro.undelete.MessageNotificationFallback
import com.evmetro.undelete.WaChatActivity
import com.evmetro.undelete.db.WaMessageDatabase
import com.evmetro.undelete.db.WaMessage
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object MessageNotificationHandler {

    var tapToViewText =
        "Tap to view deleted message "

    fun onNotificationPosted(baseContext: Context, sbn: StatusBarNotification?) {
        // The database is opened only when a branch below uses it, so notifications from other
        // apps never open it.
        val databaseLazy = lazy(DatabaseProvider(baseContext))
        val waMessageDatabase by databaseLazy
        val packageName = sbn?.packageName
        if (sbn == null) {
            return
        }
        if (packageName == "com.whatsapp" || packageName == "com.whatsapp.w4b") {
            val tickerText = sbn.notification?.tickerText.toString()
            val extras = sbn.notification?.extras
            val title = extras?.getString(Notification.EXTRA_TITLE)
            // A missing text becomes the string "null" here, not null.
            val text = extras?.getCharSequence(Notification.EXTRA_TEXT).toString()
            extras?.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)
            Log.d(
                "Notification Received", packageName + tickerText + title + text
            )
            // This returns true only for a non-empty title that is not a system title, so null or
            // empty titles are skipped.
            if (isIgnoredStatus(title)) {
                var image: Bitmap? = null
                try {
                    image = sbn.notification.getLargeIcon()?.loadDrawable(baseContext)?.toBitmap()
                } catch (e: Exception) {
                    // the notification is still handled without a contact picture
                }

                // Only an exact match of this whole English text is handled as a deletion.
                if (text == "This message was deleted") {
                    Log.d("WhatsAppNF", "filterNotification: " + sbn.notification.`when`)
                    val intent = Intent(baseContext, WaChatActivity::class.java)
                    intent.putExtra("name", title);
                    // The stored message is found only when both the sender title and the post
                    // time match.
                    waMessageDatabase.messageDao.getMessageByNameAndTimestamp(title, sbn.notification.`when`)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            // The matched row is flagged deleted and updated in place, its text the body
                            // of the alert; the alert is shown whether or not a stored message was found.
                            MessageDeletedNotifier<WaMessage>(databaseLazy, intent, title, image),
                            MessageNotificationFallback<Throwable>(intent, title, image)
                        )
                } else if (text.isUserMessage() && !title.isNullOrEmpty()) { // ignore summary notifications
                    Log.d("WhatsAppNF", "filterNotification: " + sbn.notification.`when`)
                    // title is non-empty here, so the fallback to an empty title on the lookup
                    // below is never taken.
                    val deletedMessage =
                        WaMessage(0, title, text, packageName, sbn.notification.`when`, false)
                    try {
                        image?.let {
                            // The picture is stored under the chat title, the same name loadImage
                            // is called with.
                            ImageStorage.saveImage(it, title)
                        }
                    } catch (e: Exception) {
                        // the message is saved even when its picture cannot be stored
                    }
                    // Comparing with the last stored message for this title keeps a notification
                    // posted again with an equal message from being stored twice.
                    waMessageDatabase.messageDao.getLastMessage(title ?: "").subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation()).subscribe(
                            LastMessageConsumer<String>(deletedMessage, databaseLazy),
                            // If the lookup fails, the message is saved anyway.
                            LastMessageErrorConsumer<Throwable>(databaseLazy, deletedMessage)
                        )
                }
            }
        }
    }

    /**
     * Call, backup and summary texts such as "5 new messages" are not chat messages.
     */
    private fun String.isUserMessage(): Boolean {
        return !(contains("new messages") || this == "Tap for more info" || this == "Waiting for Wi-Fi" || this == "Preparing backup..." || this == "Calling..." || this == "Incoming voice call" || this == "Missed voice call" || this == "Missed video call" || this == "Ongoing voice call" || this == "Ongoing video call" || this == "Incoming video call" || contains("Incoming video call") || contains(
            "Ongoing video call"
        )
                )
    }

    private fun isIgnoredStatus(title: String?): Boolean {
        if (title.isNullOrEmpty()) return false

        val ignoreList = listOf(
            "whatsapp",
            "couldn't complete backup",
            "backup paused",
            "missed video call",
            "backup in progress",
            "wa business",
            "whatsapp web",
            "finished backup",
            "you",
            "restoring media",
            "checking for new messages",
            "whatsapp web is currently active",
            "tap for more info",
            "waiting for wi-fi"
        )

        // The whole title must match, so "WhatsApp" is dropped but "WhatsApp Group" is kept.
        return title.lowercase(Locale.getDefault()) !in ignoreList
    }

    /**
     * With deleted set, the existing row is updated. Otherwise a new row is inserted.
     */
    fun saveMessage(
        waMessageDatabase: WaMessageDatabase, message: WaMessage, deleted: Boolean = false
    ) {
        Completable.fromAction {
            if (deleted)
                waMessageDatabase.messageDao.updateMessage(message)
            else
                waMessageDatabase.messageDao.insertMessage(message)
        }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({
                Log.d("WhatsappNotification", "Saved message")
            }, { e -> Log.d("WhatsAppNF", "saveMessageToDb: " + e.message) })
    }

}
