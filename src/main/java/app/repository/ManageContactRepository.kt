/*
 * Loads dashboard counts and chats from the GroupDatabase and a QuickReplyRepository, reporting
 * each to an optional HomeStatsListener on the main thread. Each loader subscribes on the RxJava
 * io scheduler and keeps no handle to its subscription. fetchBulkSentCount stays on the io
 * scheduler and writes the bulk-send count to the user's bsc field through AuthRepository.
 */
package app.repository

import android.util.Log
import app.auth.AuthRepository
import app.auth.ResultCallback
import stats.HomeStatsListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dao.QuickReplyRepository
import app.feedback.AppContext
import com.zenteto.db.DirectChat
import com.zenteto.db.GroupDatabase

class ManageContactRepository(private val listener: HomeStatsListener?) {

    /**
     * Both data sources are created lazily from the app context on first use.
     */
    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.getContext()) }
    private val contactDao: QuickReplyRepository by lazy {
        QuickReplyRepository(AppContext.getContext())
    }

    companion object {
    }

    fun loadSentCount() {
        database.sentMessageDao()
            .getCountAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.onCountChanged(it)
            }, { })
    }

    /**
     * count is set inside the counting block before the success callback reads it. The reported value
     * is offset by 30, e.g. 12 contacts report 42; on failure 30 alone.
     */
    fun reportProgressDelayed() {
        var count = 0
        Completable.fromAction { count = contactDao.getCount() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.updateTotalMessages(count + 30)
            }, {
                listener?.updateTotalMessages(30)
            })
    }

    fun loadCount() {
        database.bulkMessageDao().getCountAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.updateBulkSendCount(it)
            }, { listener?.updateBulkSendCount(0) })
    }

    /**
     * The outer try covers only building the subscription. Query errors go to the log-only error
     * handler below.
     */
    fun fetchBulkSentCount() {
        try {
            database.bulkMessageDao().getCountAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ totalCount ->
                    // If current count is already greater than or equal, stop execution
                    if (AuthRepository.currentUser?.bsc != null && AuthRepository.currentUser?.bsc!! >= totalCount) {
                        Log.d(
                            "ManageContactRepository",
                            "fetchBulkMessageSentCountBackground: Not Working condition"
                        )
                        return@subscribe // Stop further execution
                    }

                    // This is reached only when bsc is unset or below the stored total. For
                    // example, bsc 40 with 45 sent writes 45, while bsc 45 or higher skips the
                    // write.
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




    /**
     * Reports the campaign row count through updateTotalContacts, or 0 on failure.
     */
    fun loadTotalCount() {
        database.campaignDao().getCountAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener?.updateTotalContacts(it)
            }, { listener?.updateTotalContacts(0) })
    }


    fun loadChats() {
        database.directChatDao().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The emitted list is cast to ArrayList<DirectChat>, so the DAO must emit that
                // type for the cast to succeed.
                listener?.onChatsLoaded(it as ArrayList<DirectChat>)
            }, { })
    }
}
