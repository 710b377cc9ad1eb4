package app.repository

import android.util.Log
import app.auth.AuthRepository
import app.auth.ResultCallback
import app.callback.HomeStatsListener
import app.dao.QuickReplyRepository
import app.feedback.AppContext
import com.zenteto.db.DirectChat
import com.zenteto.db.GroupDatabase

class ManageContactRepository(private val listener: HomeStatsListener?) {

    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.getContext()) }
    private val contactDao: QuickReplyRepository by lazy {
        QuickReplyRepository(AppContext.getContext())
    }

    companion object {
    }

    fun loadSentCount() {
        database.sentMessageDao()
            .getCountAsync()
            .j(fm.a.b())
            .e(ql.a.a())
            .h({
                // Errors are ignored, so the listener hears nothing on failure.
                listener?.onSentCount(it)
            }, { })
    }

    /**
     * s is set inside the counting block before the success callback reads it. The reported value
     * is offset by 30, e.g. 12 contacts report 42; on failure 30 alone.
     */
    fun reportProgressDelayed() {
        var s = 0
        ol.a.b { s = contactDao.getCount() }
            .j(fm.a.b())
            .e(ql.a.a())
            .h({
                listener?.onProgress(s + 30)
            }, {
                listener?.onProgress(30)
            })
    }

    fun loadCount() {
        database.bulkMessageDao().getCountAsync()
            .j(fm.a.b())
            .e(ql.a.a())
            .h({
                // A failed count is reported as zero.
                listener?.onCount(it)
            }, { listener?.onCount(0) })
    }

    /**
     * The "bsc" field is uploaded only when the bulk count exceeds the stored value. Stored 40
     * with total 40 skips, total 45 uploads 45, and a null stored value always uploads. Errors are
     * only logged.
     */
    fun fetchBulkSentCount() {
        try {
            database.bulkMessageDao().getCountAsync()
                .j(fm.a.b())
                .e(fm.a.b())
                .h({ totalCount ->
                    // If current count is already greater than or equal, stop execution
                    if (AuthRepository.currentUser?.bsc != null && AuthRepository.currentUser?.bsc!! >= totalCount) {
                        Log.d(
                            "ManageContactRepository",
                            "fetchBulkMessageSentCountBackground: Not Working condition"
                        )
                        return@h // Stop further execution
                    }

                    try {
                        AuthRepository().updateUserField(
                            "bsc",
                            totalCount,
                            object : ResultCallback {
                                override fun onCompletion(success: Boolean) {
                                    Log.d(
                                        "ManageContactRepository",
                                        "onCompletion: successfully send $totalCount"
                                    )
                                }

                                override fun onError(error: Exception) {
                                    Log.d("ManageContactRepository", "onError: ${error.message}")
                                }
                            })
                    } catch (e: Exception) {
                    }

                }, {
                    Log.d(
                        "ManageContactRepository",
                        "fetchBulkMessageSentCountBackground: not Work"
                    )
                })
        } catch (e: Exception) {
        }
    }




    fun loadTotalCount() {
        database.campaignDao().getCountAsync()
            .j(fm.a.b())
            .e(ql.a.a())
            .h({
                // A failed count is reported as zero.
                listener?.onTotalCount(it)
            }, { listener?.onTotalCount(0) })
    }


    fun loadChats() {
        database.directChatDao().getAll()
            .j(fm.a.b())
            .e(ql.a.a())
            .h({
                // Errors are ignored, so no chats are delivered on failure.
                listener?.onChatsLoaded(it as ArrayList<DirectChat>)
            }, { })
    }
}
