/*
 * Keeps the app's rating and sharing prompt state, feature usage counts and total time in app as
 * string values in a key-value table of GroupDatabase, and decides when to show a FeedbackDialog.
 * Reads and writes run in RxJava chains subscribed on the io scheduler, so public methods return
 * before the database is touched. showRatingDialogWithCondition reads the stored rating and
 * sharing flags. checkDialogRatingOrSharing then picks rating or sharing mode, and
 * showRatingDialogStep1 loads the next allowed prompt time. Once that time has passed,
 * showRatingDialogIfElapsed hands the stored total time to RatingCheckCallback on the main thread,
 * and the dialog's listener writes the next prompt time and flags back through saveKeyValue.
 */
package app.campaign

import com.zenteto.notify.RatingCheckCallback
import kotlin.jvm.internal.Ref
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.Context
import android.util.Log
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.appcompat.app.AppCompatActivity
import app.dao.JsonFile
import app.feedback.AppContext
import app.feedback.FeedbackDialog
import app.feedback.FeedbackListener
import app.util2.PreferenceUtils
import app.util2.PreferenceUtils.AppPrefKey
import app.util2.TopicSubscriber
import com.zenteto.db.GroupDatabase
import java.util.Calendar
import app.auth.AuthRepository

class RatingManager() {

    // Subscribes to a feature topic once its usage count passes a threshold, then stores the count.
    private fun trackCountEvent(key: String, currentCount: Int) {
        // Thresholds are strict: for WhatsWebCount a count of 5 does nothing and 6 subscribes.
        // Every later count above the threshold calls subscribeToTopic again, and keys not listed
        // here are only saved.
        when (key) {
            "WhatsWebCount" -> {
                if (currentCount > 5) {
                    TopicSubscriber().subscribeToTopic("WhatsWeb")
                }
            }

            "DirectChatCount" -> {
                if (currentCount > 5) {
                    TopicSubscriber().subscribeToTopic("DirectChat")
                }
            }

            "StatusShareCount" -> {
                if (currentCount > 10) {
                    TopicSubscriber().subscribeToTopic("StatusShare")
                }
            }

            "VideoSplitCount" -> {
                if (currentCount > 5) {
                    TopicSubscriber().subscribeToTopic("VideoSplit")
                }
            }

            "BulkMessageOpenCount" -> {
                if (currentCount > 10) {
                    TopicSubscriber().subscribeToTopic("BulkMessage")
                }
            }

            "StatusDownload" -> {
                if (currentCount > 10) {
                    TopicSubscriber().subscribeToTopic("StatusDownload")
                }
            }
        }
        // This runs for every key, so it is where countUsage's incremented value gets persisted.
        saveKeyValue(AppContext.getContext(), key, currentCount.toString())
    }

    /**
     * Resolved on first use and then reused by every DAO call made through this instance.
     */
    private val databaseLazy by lazy { GroupDatabase.getInstance(AppContext.getContext()) }

    private fun getGroupDatabase(): GroupDatabase {
        return databaseLazy
    }

    // Updates the record when the key is already stored, inserts it otherwise.
    private fun handleDatabaseEntryState(
        dbInstance: GroupDatabase,
        existingValue: JsonFile,
        inputKey: String,
    ) {
        // The existence check runs again here even when the caller already did one, and its answer
        // chooses between update and insert. Exceptions from update or insert are caught and
        // dropped, and the error handler is empty, so the caller gets no signal either way.
        dbInstance.keyValueDao().isKeyExists(inputKey).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ recordExists ->
                try {
                    if (recordExists) {
                        dbInstance.keyValueDao().update(existingValue)
                    } else {
                        dbInstance.keyValueDao().insert(existingValue)
                    }
                } catch (exception: Exception) {
                }
            }, {

            })
    }

    // Reuses the id of the stored record so the new value replaces it.
    private fun lookupRecordAndSave(inputKey: String, inputValue: String) {
        val newData = JsonFile()
        // If the stored value is null or empty, no write happens, so a key whose row holds an
        // empty value is not overwritten through this path.
        getGroupDatabase().keyValueDao().getByKey(inputKey)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ data ->
                val findValue = data.value
                if (findValue.isNullOrEmpty()) {
                } else {
                    // Copying the stored id lets update address the existing row rather than a new
                    // record.
                    newData.id = data.id
                    Log.d("TAG", "getID: " + data.id)
                    newData.key = inputKey
                    newData.value = inputValue

                    handleDatabaseEntryState(getGroupDatabase(), newData, inputKey)
                }
            }, {

            })
    }

    /**
     * The value is written some time after this returns, so a read issued right after may still
     * see the old value. Existing keys go through lookupRecordAndSave to reuse their id, while new
     * keys get a fresh JsonFile with only key and value set.
     */
    fun saveKeyValue(context: Context, key: String, value: String) {
        val durationObj = JsonFile()
        getGroupDatabase().keyValueDao().isKeyExists(key).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ isFound ->
                if (isFound) {
                    lookupRecordAndSave(key, value)
                } else {
                    durationObj.key = key
                    durationObj.value = value
                    handleDatabaseEntryState(getGroupDatabase(), durationObj, key)
                }
            }, {

            })
    }

    internal fun showRatingDialog(activityContext: AppCompatActivity, type: String?, isRating: Boolean) {
        val feedbackDialog = FeedbackDialog.newInstance(type, isRating, object : FeedbackListener {
            override fun onResult(result: String) {
                // Next prompt in five days after a rating, three days otherwise
                if (result == "true") {
                    // 86400 * 5 * 1000L is 432,000,000 ms, so CountDay holds an epoch millisecond
                    // time, which showRatingDialogIfElapsed compares with the current time.
                    val endTime = Calendar.getInstance().timeInMillis + (86400 * 5 * 1000L)
                    saveKeyValue(activityContext, AppPrefKey.CountDay.name, endTime.toString())
                } else {
                    val endTime = Calendar.getInstance().timeInMillis + (86400 * 3 * 1000L)
                    saveKeyValue(activityContext, AppPrefKey.CountDay.name, endTime.toString())
                    // Only the sharing variant clears ShareDialogShow on a result other than
                    // "true", which keeps checkDialogRatingOrSharing from choosing sharing mode
                    // again.
                    if (!isRating){
                        saveKeyValue(activityContext, "ShareDialogShow", "false")
                    }
                }

                // The raw result string is stored, and showRatingDialogWithCondition later reads
                // it back as ratingKey, where "true" selects rating mode.
                saveKeyValue(activityContext, "isRatingShow", result)

            }

            override fun onDismiss() {
                // The delay is ratingDisplayCount days. A null count gives zero, so CountDay
                // becomes now and the next check passes at once; a count of 2 gives now plus
                // 172,800,000 ms.
                val endTime =
                    Calendar.getInstance().timeInMillis + ((AuthRepository.ratingDisplayCount ?: 0) * 86400 * 1000L)
                saveKeyValue(AppContext.getContext(), AppPrefKey.CountDay.name, endTime.toString())
            }
        })

        feedbackDialog.show(activityContext.supportFragmentManager, "RatingDialog")
    }

    private fun showRatingDialogStep1(activity: Activity, isRatingShow: String?, isRating: Boolean) {
        // Used only when the database lookup fails. The default of 1 ms epoch time is already
        // past, so a missing preference lets the prompt proceed.
        val dayCount = PreferenceUtils.getLong(activity, AppPrefKey.CountDay.name, 1)

        // Reads the literal "CountDay" while showRatingDialog writes AppPrefKey.CountDay.name, so
        // both must resolve to the same key.
        getGroupDatabase().keyValueDao().getByKey("CountDay")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ data ->
                if (data.value.isNullOrEmpty()) {
                    Log.d("TAG", "showRatingDialogStep1: null")
                } else {
                    Log.d("TAG", "showRatingDialogStep1: ${data.value}")
                    Log.d("TAG", "showRatingDialogStep1 Two: ${data.value?.toLong()}")
                    // A stored value that is empty leads to no prompt at all, unlike a failed
                    // lookup, which falls back to dayCount.
                    data.value?.toLong()?.let { day ->
                        showRatingDialogIfElapsed(day, activity, isRatingShow, isRating)
                    }
                }

            }, { e ->
                Log.d("TAG", "showRatingDialogStep1: throwable ${e.message}")
                showRatingDialogIfElapsed(dayCount, activity, isRatingShow, isRating)
            })
        // Logged right away, before the database callback has run.
        Log.d("TAG", "showRatingDialogStep1: dayCount $dayCount")

    }

    /**
     * dayCount is an epoch millisecond time, not a number of days.
     */
    private fun showRatingDialogIfElapsed(
        dayCount: Long, activity: Activity, isRatingShow: String?, isRating: Boolean
    ) {
        val currentTime = Calendar.getInstance().timeInMillis
        // Example: CountDay stored as the dialog time plus 432,000,000 ms stays blocked for five
        // days, and only after that is the total time in app loaded.
        if (currentTime >= dayCount) {
            // The result is delivered on the main thread to RatingCheckCallback, which receives
            // this manager, a new Ref.LongRef for each check, the activity and both flags.
            getGroupDatabase().keyValueDao().getByKey(AppPrefKey.CountTotalSpendTimeInApp.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RatingCheckCallback(this, Ref.LongRef(), activity, isRatingShow, isRating), {
                    Log.d("TAG", "showRatingDialogStep2 throwable: ${it.message}")

                })
        }
    }

    private fun checkDialogRatingOrSharing(
        activity: Activity, isRatingShow: String?, isRatingDialogViewShow: Boolean,
        ratingKey: String?,
        sharingKey: String?,
    ) {
        // Nothing happens unless the preference isRatingDialogViewShow is true. Rating mode wins
        // when ratingKey is "true", sharing mode needs sharingKey "true", and any other pair shows
        // nothing.
        if (isRatingDialogViewShow) {
            if (ratingKey == "true") {
                Log.d("TAG", "checkDialogRatingOrSharing isRating: $ratingKey")
                showRatingDialogStep1(activity, isRatingShow, true)
            } else {
                if (sharingKey == "true") {
                    showRatingDialogStep1(activity, isRatingShow, false)
                }
                Log.d("TAG", "checkDialogRatingOrSharing isSharing: $sharingKey")
            }
        }
    }

    /**
     * Example: a stored "5" for WhatsWebCount becomes 6, and trackCountEvent then subscribes to
     * WhatsWeb and saves "6". A missing key starts at "1", a row with an empty value stays
     * untouched, and the read and the write are separate async steps.
     */
    fun countUsage(key: String, value: String) {
        getGroupDatabase().keyValueDao().isKeyExists(key)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ exists ->
                if (exists) {
                    getGroupDatabase().keyValueDao().getByKey(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ entry ->
                            val countRaw = entry.value
                            if (!countRaw.isNullOrEmpty()) {
                                // Parsed with toInt, so a stored value that is not numeric throws
                                // inside the success handler.
                                var currentNumericCount = entry.value?.toInt() ?: 0
                                currentNumericCount++
                                trackCountEvent(key, currentNumericCount);
                            }

                        }, { })
                } else {
                    saveKeyValue(AppContext.getContext(), key, "1")
                }
            }, { })
    }

    fun showRatingDialogWithCondition(mActivity: Activity, isRatingShow: String?) {
        val isRatingDialogViewShow =
            PreferenceUtils.getBoolean(mActivity, "isRatingDialogViewShow", false)
        // The value is inverted: a true preference gives ratingKey "false". It matters only when
        // the isRatingShow lookup fails.
        var ratingKey = if (PreferenceUtils.getBoolean(
                mActivity, "isRatingShow", false
            )
        ) {
            "false"
        } else {
            "true"
        }
        // Default that is kept when the ShareDialogShow or isRatingShow lookup fails.
        var sharingKey = "true"
        Log.d(
            "TAG", "showRatingDialogWithCondition isRatingShow: $isRatingDialogViewShow"
        )
        // These locals are reassigned from io-thread callbacks, and the nesting means
        // ShareDialogShow is read only after isRatingShow has a value. An empty stored
        // isRatingShow or ShareDialogShow ends the chain without any check.
        getGroupDatabase().keyValueDao().getByKey("isRatingShow")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ ratingData ->
                if (ratingData.value.isNullOrEmpty()) {

                } else {
                    Log.d("TAG", "showRatingDialogWithCondition: ${ratingData.value}")
                    ratingKey = ratingData.value.toString()
                    getGroupDatabase().keyValueDao().getByKey("ShareDialogShow")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ sharingData ->
                            if (sharingData.value.isNullOrEmpty()) {

                            } else {
                                Log.d("TAG", "showRatingDialogWithCondition: ${sharingData.value}")
                                sharingKey = sharingData.value.toString()
                                checkDialogRatingOrSharing(
                                    mActivity, isRatingShow, isRatingDialogViewShow, ratingKey, sharingKey
                                )
                            }


                        }, {
                            // On a failed ShareDialogShow lookup, the stored ratingKey is kept and
                            // sharingKey stays "true".
                            checkDialogRatingOrSharing(
                                mActivity, isRatingShow, isRatingDialogViewShow, ratingKey, sharingKey
                            )
                        })
                }

            }, {
                Log.d("TAG", "showRatingDialogWithCondition: Throw ${it.message}")
                checkDialogRatingOrSharing(
                    mActivity, isRatingShow, isRatingDialogViewShow, ratingKey, sharingKey
                )

            })

    }

    // Adds the time since the stored app open time to the total time spent in the app.
    fun recordAppOpenTime(mActivity: Activity) {
        // Taken before any database access, so the interval ends at the call time rather than when
        // the callbacks run.
        val onResumeTime = Calendar.getInstance().timeInMillis

        getGroupDatabase().keyValueDao().getByKey(AppPrefKey.AppOpenTime.name)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (!it.value.isNullOrEmpty()) {
                    val appOpenTime = it.value?.toLong() ?: 0L

                    Log.d("TAG", "getKeyValue appOpenTime: ${appOpenTime}")

                    // Example: AppOpenTime 1,000,000 and now 1,600,000 give 600,000 ms, and a
                    // stored total of 2,000,000 becomes 2,600,000. AppOpenTime is only read here,
                    // so unless it is reset elsewhere the same interval is added again.
                    val totalSpendTime = onResumeTime - appOpenTime

                    getGroupDatabase().keyValueDao()
                        .isKeyExists(AppPrefKey.CountTotalSpendTimeInApp.name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ exists ->
                            if (!exists) {
                                // A separate RatingManager instance performs the save, and the
                                // first interval becomes the initial total.
                                RatingManager().saveKeyValue(
                                    mActivity, AppPrefKey.CountTotalSpendTimeInApp.name, totalSpendTime.toString()
                                )
                            } else {

                                Log.d("TAG", "appOpenTime: $appOpenTime")
                                Log.d("TAG", "onBackPressed: $totalSpendTime")

                                getGroupDatabase().keyValueDao()
                                    .getByKey(AppPrefKey.CountTotalSpendTimeInApp.name)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe({ data ->
                                        if (!data.value.isNullOrEmpty()) {
                                            val oldAllTotalSpendTime = data.value?.toLong() ?: 0L

                                            val AllTotalSpendTime = oldAllTotalSpendTime + totalSpendTime
                                            Log.d("TAG", "getKeyValue AllTotalSpendTime: $AllTotalSpendTime")
                                            RatingManager().saveKeyValue(
                                                mActivity, AppPrefKey.CountTotalSpendTimeInApp.name,
                                                AllTotalSpendTime.toString()
                                            )
                                        }
                                    }, {

                                    })

                            }
                        }, { e ->

                        })
                }
            }, {

            })
    }
}
