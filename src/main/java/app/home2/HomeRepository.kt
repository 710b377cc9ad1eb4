/*
 * Backs the home screen: it builds the ordered tool list, loads demo videos, resolves the user's
 * country, registers the messaging token, decides the reward card state, and reads ad and offer
 * settings. Video data comes from a local JSON cache or a built-in fallback, and from a network
 * fetch that refreshes that cache. It ends up as a Bundle on the registry's video tool, after
 * which the presenter is told to redraw it. The tool list lives in a companion-level list shared
 * by every instance; buildToolList rebuilds it from scratch, and the insert and remove helpers
 * edit it, or caller-supplied lists, in place. Results go back through the HomePresenter given to
 * the constructor or through callbacks passed in by callers.
 */
package app.home2

import android.os.Bundle
import android.util.Log
import com.torletor.basetools.profile.accounttype.AccountType
import app.analytics.AnalyticsEvent
import app.auth.AuthRepository
import app.auth.ResultCallback
import app.country.loadCountries
import app.dao.JsonFile
import app.feedback.AppContext
import app.homecontract.HomePresenter
import app.homecontract.RewardCardVisibility
import app.network.ApiClient
import app.share.GsonProvider
import app.share.ShareHelper
import app.text.toLongOrDefault
import model.ToolItem
import analytics.AnalyticsLogger
import app.util2.PreferenceUtils
import com.evmetro.home.model.ToolKey
import com.evmetro.home.model.Video
import com.evmetro.home.model.VideoResponse
import com.evmetro.home.network.HomeApiInterface
import com.zenteto.db.GroupDatabase
import com.zenteto.model.Country
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.torletor.basetools.settings.PlanType as PlanTier
import com.torletor.basetools.settings.SettingKey as PrefKey
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Locale

/**
 * Each instance reports to the presenter passed in here, but the tool list is held in the
 * companion object, so two instances act on the same list.
 */
class HomeRepository(private val homePresenter: HomePresenter) {
    /**
     * The database handle is created on first use and then reused by every DAO call in this class;
     * getGroupDatabase is its only reader.
     */
    private val databaseLazy = lazy { GroupDatabase.getInstance(AppContext.getContext()) }

    /**
     * Shows locally available videos first, then refreshes from the network when a connection is
     * available. Whichever source supplies the data, it reaches the presenter through
     * saveVideoResponse.
     */
    fun loadVideoJson(accountType: String) {
        // The lookup uses the "video_json" key, the same key fetchDemoVideos writes after a
        // successful download, so on later calls this reads the JSON stored by the last good
        // fetch.
        getGroupDatabase().jsonFileDao().observeByKey("video_json")
            .j(fm.a_2.b())
            .e(ql.a_2.a())
            .h({ jsonFile ->
                if (!jsonFile?.value.isNullOrEmpty()) {
                    // A non-empty stored value is parsed into a VideoResponse; the null-safe
                    // checks send both a missing row and an empty string to the fallback branch
                    // below.
                    saveVideoResponse(GsonProvider.getGson().fromJson(jsonFile?.value, VideoResponse::class.java))
                } else {
                    // With no cached JSON, a built-in list of nine videos is parsed instead, so
                    // the screen has entries before any download succeeds. Each entry carries a
                    // thumbnail, a title, a sub_title and three playback URL fields.
                    val staticVideo = GsonProvider.getGson().fromJson("{\n" +
                            "\n" +
                            "\t\"videos\": [{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/Whatssave_premium_feature.png\",\n" +
                            "\t\t\t\"title\": \"WhatsSave App - Premium Features Explanation \",\n" +
                            "\t\t\t\"sub_title\": \"WhatsSave App - Premium Features Explanation \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/NC3w00mo55U?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/NC3w00mo55U\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=NC3w00mo55U\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/20_chatkit_toolkits_package.png\",\n" +
                            "\t\t\t\"title\": \"Package of 20+ Tool-kits for your whatsapp. Must try \",\n" +
                            "\t\t\t\"sub_title\": \"Package of 20+ Tool-kits for your whatsapp. Must try \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/oVfKEmM7Wtw?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/oVfKEmM7Wtw\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=oVfKEmM7Wtw\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/whatssave_connecting_business.png\",\n" +
                            "\t\t\t\"title\": \"WhatSave App : Connecting Businesses with new customer \",\n" +
                            "\t\t\t\"sub_title\": \"WhatSave App : Connecting Businesses with new customer \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/oLb-SS7VWWk?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/oLb-SS7VWWk\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=oLb-SS7VWWk\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/customise_whatsapp_wallpaper.png\",\n" +
                            "\t\t\t\"title\": \"Customise your whatsapp wallpaper \",\n" +
                            "\t\t\t\"sub_title\": \"Customise your whatsapp wallpaper \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/udG1Ofo6RA4?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/udG1Ofo6RA4\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=udG1Ofo6RA4\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/automatic_bulk_whatsapp_msg.png\",\n" +
                            "\t\t\t\"title\": \"Automatic bulk whatsapp messages problem resolved \",\n" +
                            "\t\t\t\"sub_title\": \"Automatic bulk whatsapp problem resolved \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/Pl3zdD8wyy0?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/Pl3zdD8wyy0\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=Pl3zdD8wyy0\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/whatssave_app.png\",\n" +
                            "\t\t\t\"title\": \"WhatsSave App \",\n" +
                            "\t\t\t\"sub_title\": \"WhatsSave App \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/nO_IRdT_vH4?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/nO_IRdT_vH4\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=nO_IRdT_vH4\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/chatkit_chat_report.png\",\n" +
                            "\t\t\t\"title\": \"Extract chat Report using ChatKit App \",\n" +
                            "\t\t\t\"sub_title\": \"Extract chat Report using ChatKit App \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/5n8_tU-fumM?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/5n8_tU-fumM\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=5n8_tU-fumM\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/chatkit_app.png\",\n" +
                            "\t\t\t\"title\": \"ChatKit App: Toolkit for WhatsApp |  ChatKit Labs\",\n" +
                            "\t\t\t\"sub_title\": \"ChatKit App: Toolkit for WhatsApp |  ChatKit Labs\",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/94warzKDOjw?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/94warzKDOjw\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=94warzKDOjw\"\n" +
                            "\t\t},\n" +
                            "\t\t{\n" +
                            "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/grow_business_using_chatkit.png\",\n" +
                            "\t\t\t\"title\": \"Grow your business using WhatsApp with our ChatKit App \",\n" +
                            "\t\t\t\"sub_title\": \"Grow your business using WhatsApp with our ChatKit App \",\n" +
                            "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/drmpW8BpG3M?controls=0\",\n" +
                            "\t\t\t\"on_yt_short_url\": \"https://youtu.be/drmpW8BpG3M\",\n" +
                            "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=drmpW8BpG3M\"\n" +
                            "\t\t}\n" +
                            "\t]\n" +
                            "}", VideoResponse::class.java);
                    // Same path as the cached case: the parsed fallback goes through
                    // saveVideoResponse, so the presenter sees these videos.
                    saveVideoResponse(staticVideo);
                }
            }, {
                // if exception occurred parse static json file
                val staticVideo = GsonProvider.getGson().fromJson("{\n" +
                        "\n" +
                        "\t\"videos\": [{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/Whatssave_premium_feature.png\",\n" +
                        "\t\t\t\"title\": \"WhatsSave App - Premium Features Explanation \",\n" +
                        "\t\t\t\"sub_title\": \"WhatsSave App - Premium Features Explanation \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/NC3w00mo55U?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/NC3w00mo55U\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=NC3w00mo55U\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/20_chatkit_toolkits_package.png\",\n" +
                        "\t\t\t\"title\": \"Package of 20+ Tool-kits for your whatsapp. Must try \",\n" +
                        "\t\t\t\"sub_title\": \"Package of 20+ Tool-kits for your whatsapp. Must try \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/oVfKEmM7Wtw?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/oVfKEmM7Wtw\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=oVfKEmM7Wtw\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/whatssave_connecting_business.png\",\n" +
                        "\t\t\t\"title\": \"WhatSave App : Connecting Businesses with new customer \",\n" +
                        "\t\t\t\"sub_title\": \"WhatSave App : Connecting Businesses with new customer \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/oLb-SS7VWWk?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/oLb-SS7VWWk\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=oLb-SS7VWWk\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/customise_whatsapp_wallpaper.png\",\n" +
                        "\t\t\t\"title\": \"Customise your whatsapp wallpaper \",\n" +
                        "\t\t\t\"sub_title\": \"Customise your whatsapp wallpaper \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/udG1Ofo6RA4?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/udG1Ofo6RA4\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=udG1Ofo6RA4\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/automatic_bulk_whatsapp_msg.png\",\n" +
                        "\t\t\t\"title\": \"Automatic bulk whatsapp messages problem resolved \",\n" +
                        "\t\t\t\"sub_title\": \"Automatic bulk whatsapp problem resolved \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/Pl3zdD8wyy0?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/Pl3zdD8wyy0\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=Pl3zdD8wyy0\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/whatssave_app.png\",\n" +
                        "\t\t\t\"title\": \"WhatsSave App \",\n" +
                        "\t\t\t\"sub_title\": \"WhatsSave App \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/nO_IRdT_vH4?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/nO_IRdT_vH4\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=nO_IRdT_vH4\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/chatkit_chat_report.png\",\n" +
                        "\t\t\t\"title\": \"Extract chat Report using ChatKit App \",\n" +
                        "\t\t\t\"sub_title\": \"Extract chat Report using ChatKit App \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/5n8_tU-fumM?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/5n8_tU-fumM\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=5n8_tU-fumM\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/chatkit_app.png\",\n" +
                        "\t\t\t\"title\": \"ChatKit App: Toolkit for WhatsApp |  ChatKit Labs\",\n" +
                        "\t\t\t\"sub_title\": \"ChatKit App: Toolkit for WhatsApp |  ChatKit Labs\",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/94warzKDOjw?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/94warzKDOjw\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=94warzKDOjw\"\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\t\"thumbnail\": \"https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/promo-image/grow_business_using_chatkit.png\",\n" +
                        "\t\t\t\"title\": \"Grow your business using WhatsApp with our ChatKit App \",\n" +
                        "\t\t\t\"sub_title\": \"Grow your business using WhatsApp with our ChatKit App \",\n" +
                        "\t\t\t\"on_app_url\": \"https://www.youtube-nocookie.com/embed/drmpW8BpG3M?controls=0\",\n" +
                        "\t\t\t\"on_yt_short_url\": \"https://youtu.be/drmpW8BpG3M\",\n" +
                        "\t\t\t\"on_yt_url\": \"https://www.youtube.com/watch?v=drmpW8BpG3M\"\n" +
                        "\t\t}\n" +
                        "\t]\n" +
                        "}", VideoResponse::class.java);
                // The error lambda parses the same built-in list, so a failure reported here still
                // leaves the screen with the same nine videos.
                saveVideoResponse(staticVideo);
            })
        // The network fetch starts right after the local lookup is set up, without waiting for it;
        // with no connection, only the local or built-in videos are shown.
        if (ShareHelper.isNetworkAvailable(AppContext.getContext())) {
            fetchDemoVideos()
        }
    }

    /**
     * Downloads the remote video JSON through Retrofit, hands it to the presenter path and stores
     * it as the new cache entry for loadVideoJson. Failures are only logged, so the videos already
     * shown stay in place.
     */
    private fun fetchDemoVideos() {
        val githubApi = ApiClient.getClient().create(HomeApiInterface::class.java)
        githubApi.getDemoVideoJson("https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/demo_video.json")
            .enqueue(object : Callback<VideoResponse?> {

            override fun onFailure(call: Call<VideoResponse?>, t: Throwable) {
                Log.d("HomeRepository", "onFailure: " + t.message)
            }

            override fun onResponse(
                call: Call<VideoResponse?>,
                response: Response<VideoResponse?>
            ) {
                // Retrofit gives a null body for unsuccessful responses, and in that case both the
                // screen and the cache are left unchanged.
                if (response.body() != null) {
                    // The presenter path is started before the cache write, so the new videos
                    // appear even if storing them fails.
                    saveVideoResponse(response.body())
                    val file = JsonFile()
                    file.key = "video_json"
                    // The body is serialized back to JSON with the same Gson instance that
                    // loadVideoJson uses to read it, so the stored text parses on the next call.
                    file.value = GsonProvider.getGson().toJson(response.body())
                    val database = getGroupDatabase()
                    // The key is passed separately because saveCacheEntry checks for an existing
                    // row by key to decide between update and insert.
                    saveCacheEntry(database, file, "video_json")
                }
            }
        })
    }

    private fun getGroupDatabase(): GroupDatabase {
        return databaseLazy.value
    }

    /**
     * Writes one JsonFile row as an upsert: an existing row under key is updated, otherwise a new
     * one is inserted. The existence check uses the key argument while the write uses the file, so
     * the two must name the same key. Errors are logged and dropped.
     */
    private fun saveCacheEntry(
        database: GroupDatabase,
        file: JsonFile,
        key: String
    ) {
        database.jsonFileDao()
            .observeExists(key)
            .j(fm.a_2.b())
            .e(fm.a_2.b())
            .h({ exists: Boolean ->
                if (exists) database.jsonFileDao()
                    .update(file) else database.jsonFileDao()
                    .insert(file)
            }) { _: Throwable? ->
                Log.d(
                    "HomeRepository",
                    "insertDataInTable: False"
                )
            }
    }

    /**
     * Looks up the device's country from an IP lookup service and stores its dial code and name in
     * preferences. The request is asynchronous, so the stored values change only after the
     * response arrives; code reading the preferences right after this returns still sees the
     * previous values.
     */
    fun fetchCountryCode() {
        val githubApi = ApiClient.getClient().create(HomeApiInterface::class.java)
        githubApi.getCountryCode("https://iplist.cc/api")
            .enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: Response<JsonElement?>
                ) {
                    // The body is logged before the null check, so a null body logs the text
                    // "null".
                    Log.d("HomeRepository", "onResponse country: " + response.body().toString())
                    if (response.body() != null) {
                        try {
                            // The body is turned back into a string and reparsed with org.json to
                            // read the countrycode and countryname fields. A missing field throws
                            // JSONException, which the empty catch below swallows, leaving
                            // preferences unchanged.
                            val jsonObject = JSONObject(response.body().toString())
                            val phoneList = ArrayList<Country>()
                            phoneList.addAll(loadCountries())
                            // The country code from the response is matched against the bundled
                            // country list; an unmatched code yields index 0, so the first
                            // country's dial code is stored.
                            val listPosition = indexOfCountryCode(
                                phoneList,
                                jsonObject.getString("countrycode")
                            )
                            // The dial code comes from the bundled list entry, not from the
                            // response itself.
                            PreferenceUtils.putString(
                                AppContext.getContext(),
                                PrefKey.DEFAULT_COUNTRY_CODE.name,
                                phoneList[listPosition].countryDialCode
                            )
                            // The name is taken straight from the response, so when the code was
                            // not found and index 0 was used, the two preferences can describe
                            // different countries.
                            PreferenceUtils.putString(
                                AppContext.getContext(),
                                PrefKey.COUNTRY_NAME.name,
                                jsonObject.getString("countryname")
                            )
                            Log.d("HomeRepository", "phoneList size: " + phoneList.size)
                            Log.d(
                                "HomeRepository",
                                "CountryCode: " + jsonObject.getString("countrycode")
                            )
                            Log.d("HomeRepository", "listPosition: $listPosition")
                            Log.d(
                                "HomeRepository",
                                "countryPhone code: " + phoneList[listPosition].countryDialCode
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    Log.d("HomeRepository", "onFailure: " + t.message)
                }
            })
        if (!PreferenceUtils.getString(
                AppContext.getContext(),
                PrefKey.COUNTRY_NAME.name,
                ""
            )
                .isNullOrEmpty()
        ) {
            PreferenceUtils.getString(
                AppContext.getContext(),
                PrefKey.DEFAULT_COUNTRY_CODE.name,
                ""
            )
        }
    }

    /**
     * Linear search by countryNameCode using exact, case-sensitive equality. It returns the first
     * match, and 0 on no match or a null code, so the caller never gets -1 and silently falls back
     * to the first entry. An empty list makes the caller's phoneList[0] throw, which its catch
     * absorbs.
     */
    private fun indexOfCountryCode(
        phoneList: java.util.ArrayList<Country>,
        countrycode: String?
    ): Int {
        for (i in phoneList.indices) {
            if (phoneList[i].countryNameCode == countrycode) {
                return i
            }
        }
        return 0
    }

    /**
     * Requests the current messaging token only while a network is available and hands the
     * finished task to onFcmTokenComplete. Exceptions thrown while starting the request are passed
     * to Crashlytics when they carry a message; those with a null message are dropped.
     */
    fun registerFcmToken() {
        try {
            if (ShareHelper.isNetworkAvailable(AppContext.getContext())) {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task: Task<String> ->
                        onFcmTokenComplete(
                            task
                        )
                    }
            }
        } catch (e: Exception) {
            if (e.message != null) {
                FirebaseCrashlytics.getInstance().c(e.message ?: "")
            }
        }
    }

    /**
     * Writes the token to the user's fcm field only when it differs from the stored one, which
     * avoids a write on every call. With no signed-in user, the comparison is null against the
     * token, so the update is still attempted. Both result callbacks are empty, and any exception
     * here is swallowed.
     */
    private fun onFcmTokenComplete(task: Task<String>) {
        try {
            if (task.u() && task.t()) {
                val currentUser = AuthRepository.getCurrentUser()
                if (currentUser?.fcm != task.result) {
                    Log.d("HomeRepository", "FCM token changed")
                    AuthRepository().updateUserField(
                        "fcm",
                        task.result,
                        object : ResultCallback {
                            override fun onSuccess(result: Boolean) {}
                            override fun onError(error: Exception) {}
                        })
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Stores a deadline 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms after now under the CountDay key.
     * The contains check makes this a one-time write: later calls keep the first deadline instead
     * of pushing it forward.
     */
    private fun saveCountDayTimer() {
        if (!PreferenceUtils.contains(
                AppContext.getContext(),
                PreferenceUtils.Key.CountDay.name
            )
        ) {
            // three days from now
            val value = Calendar.getInstance().timeInMillis + (259200000)
            Log.d("HomeRepository", "updateUI: $value")
            PreferenceUtils.putLong(
                AppContext.getContext(),
                PreferenceUtils.Key.CountDay.name,
                value
            )
        }
    }

    /**
     * Builds the video bundle in the deferred block and notifies the presenter only from the
     * success lambda, so the registry's video tool already holds the new bundle when the presenter
     * reads it. Errors are ignored, which leaves the previous bundle in place and skips the
     * notification.
     */
    private fun saveVideoResponse(videoResponse: VideoResponse?) {
        ol.a_2.b { buildVideoBundle(videoResponse) }
            .j(fm.a_2.b())
            .e(ql.a_2.a())
            .h({ notifyPresenterUpdate() }) { _: Throwable? -> }
    }

    /**
     * Copies the videos into a fresh ArrayList so they can go into the Bundle as a parcelable list
     * under "videos". A null response or null list gives an empty list, which replaces whatever
     * the video tool held before.
     */
    private fun buildVideoBundle(videoResponse: VideoResponse?) {
        val bundle = Bundle()
        val videoList = ArrayList<Video>()
        if (videoResponse != null && videoResponse.getVideo() != null) {
            videoResponse.getVideo().forEach { video -> videoList.add(video) }
        }
        bundle.putParcelableArrayList("videos", videoList)
        ToolRegistry.videoTool().setBundle(bundle)
    }

    /**
     * Passes the registry's video tool, the same object buildVideoBundle just gave the new bundle.
     */
    private fun notifyPresenterUpdate() {
        homePresenter.onVideoToolUpdated(ToolRegistry.videoTool())
    }

    /**
     * Rebuilds the shared list first and then tells the presenter, so the presenter sees the new
     * order when it reads getToolList.
     */
    fun refreshTools(accountType: String, userPlan: String?) {
        buildToolList(accountType, userPlan)
        homePresenter.onToolsUpdated()
    }

    /**
     * Clears the shared list and fills it in a fixed order per account type. BOTH is compared
     * against its lowercased name, PERSONAL against its name as written, and any other value,
     * including null, takes the last branch. For example, "both" matches the first branch and
     * "BOTH" goes to the last. With the special offer hidden, each branch adds 9 tools and the
     * shared tail adds 4, for 13 in total.
     */
    private fun buildToolList(accountType: String?, userPlan: String?) {
        tools.clear()
        if (accountType == AccountType.BOTH.name.lowercase(Locale.getDefault())) {
            tools.add(ToolRegistry.leadingTool())
            tools.add(ToolRegistry.businessTool())
            if (AuthRepository.isShowSpecialOffer()) tools.add(ToolRegistry.specialOfferTool())
            tools.add(ToolRegistry.featuredTool())
            tools.add(ToolRegistry.nativeAdTool())
            tools.add(ToolRegistry.personalTool())
            tools.add(ToolRegistry.extraTool())
            tools.add(ToolRegistry.utilityTool())
            tools.add(ToolRegistry.quickTool())
            tools.add(ToolRegistry.closingTool())
        } else if (accountType == AccountType.PERSONAL.name) {
            // Personal accounts get their personal section second and the business section last;
            // the other two orders put business second.
            tools.add(ToolRegistry.leadingTool())
            tools.add(ToolRegistry.personalTool())
            if (AuthRepository.isShowSpecialOffer()) tools.add(ToolRegistry.specialOfferTool())
            tools.add(ToolRegistry.nativeAdTool())
            tools.add(ToolRegistry.featuredTool())
            tools.add(ToolRegistry.extraTool())
            tools.add(ToolRegistry.utilityTool())
            tools.add(ToolRegistry.quickTool())
            tools.add(ToolRegistry.closingTool())
            tools.add(ToolRegistry.businessTool())
        } else {
            tools.add(ToolRegistry.leadingTool())
            tools.add(ToolRegistry.businessTool())
            if (AuthRepository.isShowSpecialOffer()) tools.add(ToolRegistry.specialOfferTool())
            tools.add(ToolRegistry.featuredTool())
            tools.add(ToolRegistry.nativeAdTool())
            tools.add(ToolRegistry.personalTool())
            tools.add(ToolRegistry.quickTool())
            tools.add(ToolRegistry.utilityTool())
            tools.add(ToolRegistry.extraTool())
            tools.add(ToolRegistry.closingTool())
        }
        // These four close every ordering; the native ad tool added here is a second copy of the
        // one placed earlier in each branch.
        tools.add(ToolRegistry.footerTool())
        tools.add(ToolRegistry.nativeAdTool())
        tools.add(ToolRegistry.supportTool())
        tools.add(ToolRegistry.bottomTool())
    }

    /**
     * Removes one medium native ad entry from the given list in place. During the walk, index
     * counts only entries that are not the ad, so with a single ad it equals the ad's position:
     * for [a, ad, b], index is 1 when the ad is seen and removeAt(1) drops it. The removal happens
     * after the loop, so the list is not changed while being iterated.
     */
    fun removeMediumNativeAd(toolsList: ArrayList<ToolItem>) {
        var found = false
        var position = 0
        var index = 0
        for (tool in toolsList) {
            if (tool.toolKey == ToolKey.medium_native_ad) {
                found = true
                position = index
                continue
            }
            index++
        }
        // The found flag keeps the default position 0 from removing the first entry when no ad is
        // present, and the key recheck restricts removal to an entry with that key.
        if (found && toolsList[position].toolKey == ToolKey.medium_native_ad) {
            toolsList.removeAt(position)
        }
    }

    /**
     * Uses the same scan-then-remove pattern as removeMediumNativeAd, for the play game tool, and
     * logs each visited key.
     */
    fun removePlayGameTool(toolsList: ArrayList<ToolItem>) {
        var found = false
        var position = 0
        var index = 0
        for (tool in toolsList) {
            Log.d("HomeRepository", "removePremiumlayoutIfPresent: ${tool.toolKey}")
            if (tool.toolKey == ToolKey.play_game) {
                found = true
                position = index
                continue
            }
            index++
        }
        if (found && toolsList[position].toolKey == ToolKey.play_game) {
            toolsList.removeAt(position)
        }
    }

    /**
     * Runs saveCountDayTimer inside the deferred block; the chain ends without any success or
     * error lambda, so nothing is reported back to the caller.
     */
    fun startCountDayTimerAsync() {
        ol.a_2.b { this.saveCountDayTimer() }
            .j(fm.a_2.b())
            .e(fm.a_2.b())
            .f()
    }

    /**
     * Prepends the device list tool to the shared list unless it is already first, so repeated
     * calls add it once. An empty list is left as is, so this must run after buildToolList has
     * filled the list.
     */
    fun insertLeadingTool() {
        when {
            getToolList().size > 0 && getToolList().get(0).toolKey != ToolKey.device_list_full -> {
                getToolList().add(0, ToolRegistry.deviceListTool())
            }
        }
    }

    /**
     * Drops the funny chat tool when isDesktop is false and the caption quick reply tool when
     * isWabaApi is false. The two checks are independent, so one call can remove both.
     */
    fun filterUnavailableTools(toolsList: ArrayList<ToolItem>) {
        when {
            !AuthRepository.isDesktop() -> {
                removeToolByKey(toolsList, ToolKey.funny_chat)
            }
        }
        when {
            !AuthRepository.isWabaApi() -> {
                removeToolByKey(toolsList, ToolKey.caption_quick_reply)
            }
        }
    }

    /**
     * General form of the two removal helpers above, keyed by the toolKey argument; it removes at
     * most one entry, and a key not in the list leaves the list unchanged.
     */
    fun removeToolByKey(toolsList: ArrayList<ToolItem>, toolKey: ToolKey) {
        var found = false
        var position = 0
        var index = 0
        for (tool in toolsList) {
            if (tool.toolKey == toolKey) {
                found = true
                position = index
                continue
            }
            index++
        }
        if (found && toolsList[position].toolKey == toolKey) {
            toolsList.removeAt(position)
        }
    }

    /**
     * Resets both the tool registry and the session store; the companion's shared tool list is not
     * cleared here and keeps its items until the next buildToolList.
     */
    fun clearSessionState() {
        ToolRegistry.reset()
        SessionStore.clear()
    }

    /**
     * Users with any plan get state 0 right away. Otherwise, whether the unlockFreeAdTime entry
     * exists decides the path: if it is absent, state 1 is reported; if it is present, the unlock
     * check below runs. Any path that does not return early ends with 0. The error lambda is
     * empty, so a failed lookup reports nothing.
     */
    fun checkRewardCardVisibility(iRewardCardVisibility: RewardCardVisibility) {
        Log.d("HomeRepository", "checkRewardCardVisibility: " + AuthRepository.getCurrentUser()?.plan)
        if (AuthRepository.getCurrentUser()?.plan != null) {
            iRewardCardVisibility.onRewardCardState(0)
            return
        }

        getGroupDatabase()
            .jsonFileDao()
            .observeExists("unlockFreeAdTime")
            .j(fm.a_2.b())
            .e(fm.a_2.b())
            .h({
                if (it) {
                    val existingListFour = getGroupDatabase().jsonFileDao().exists("listFour")
                    // The stored value is parsed with 0L as the given default; if the parser
                    // returns that default, 0 lies before the current time, so the unlock branch
                    // is taken.
                    val unlockFreeAdTime = getGroupDatabase().jsonFileDao().getByKey("unlockFreeAdTime").value
                    val unlockFreeAdTimeInLong: Long? =
                        if (unlockFreeAdTime != null) unlockFreeAdTime.toLongOrDefault(0L) else null

                    // A null stored value ends the handler here with no state reported, not even
                    // 0.
                    val unlockTime = unlockFreeAdTimeInLong ?: return@h
                    // The branch runs once the unlock time has passed or the fourth list is
                    // missing. For example, an unlock time one hour ahead with listFour present
                    // skips it and reports 0 below, while the same time with listFour absent
                    // enters it.
                    if (unlockTime <= System.currentTimeMillis() || !existingListFour) {
                        val existingListOne = getGroupDatabase().jsonFileDao().exists("listOne")
                        val existingListTwo = getGroupDatabase().jsonFileDao().exists("listTwo")
                        val existingListThree = getGroupDatabase().jsonFileDao().exists("listThree")
                        // The first matching pair picks the state: an existing list whose next
                        // list is missing. With listOne and listTwo present and listThree absent,
                        // the first test fails and state 3 is reported. If no pair matches, no
                        // state is reported, but the lines after still run.
                        if (existingListOne && !existingListTwo) {
                            iRewardCardVisibility.onRewardCardState(2)
                        } else if (existingListTwo && !existingListThree) {
                            iRewardCardVisibility.onRewardCardState(3)
                        } else if (existingListThree && !existingListFour) {
                            iRewardCardVisibility.onRewardCardState(4)
                        }
                        // Every entry into this branch marks the reward as unlocked and sets the
                        // plan to BASIC, whether or not a state was reported above.
                        AppContext.setRewardUnlocked(true)
                        AppContext.setUserPlan(PlanTier.BASIC.name)
                        AnalyticsLogger.logEvent(eventName = "RewardCardViewed")
                        return@h
                    }
                } else {
                    // The plan is read again because the handler runs after the lookup completes;
                    // if a plan was set in the meantime, state 0 is reported below instead of 1.
                    if (AuthRepository.getCurrentUser()?.plan == null) {
                        AnalyticsLogger.logEvent(eventName = "RewardCardViewed")
                        iRewardCardVisibility.onRewardCardState(1)
                        return@h
                    }
                }
                iRewardCardVisibility.onRewardCardState(0)
            }, {})
    }

    /**
     * Turns off banner, native and interstitial ads while the current time is at or before the
     * timestamp stored under IsAdShow, unless the ad experiment flag is on. For example, a stored
     * value of now plus one hour disables all three ads for that hour. With the default of 0, the
     * current time is later, so the ad flags are left as they are and ExperimentAdShow is logged.
     */
    fun checkAdExperiment() {
        val currentTimeInMilli = Calendar.getInstance()
        val currentTime = currentTimeInMilli.timeInMillis
        if (!AppContext.isAdExperiment() &&
            currentTime <= PreferenceUtils.getLong(AppContext.getContext(), "IsAdShow", 0L)
        ) {
            AppContext.setShowBannerAd(false)
            AppContext.setShowNativeAd(false)
            AppContext.setShowInterstitialAd(false)
        } else {
            AnalyticsLogger.logEvent(
                AppContext.getContext(),
                AnalyticsEvent.ExperimentAdShow.name
            )
        }
    }

    /**
     * Reads the offers document from the config collection in Firestore and hands its fields to
     * the presenter. A missing document gives null data, and nothing happens. The cast to HashMap
     * and the presenter call share one try, so a failure in either is swallowed.
     */
    fun fetchOffers() {
        val firebaseFirestore = FirebaseFirestore.getInstance()
        firebaseFirestore.collection("config").document("offers").get().addOnCompleteListener { task ->
            if (task.u()) {
                val map = task.result.data
                if (map != null) {
                    try {
                        homePresenter.onOffersLoaded(map as HashMap<String, Any>)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The tool list lives here, not on the instance, so every HomeRepository and every caller of
     * getToolList reads and edits the same ArrayList.
     */
    companion object {
        private val tools = ArrayList<ToolItem>()
        /**
         * Returns the live list, not a copy, so changes made by insertLeadingTool or the remove
         * helpers are seen by the next reader.
         */
        fun getToolList(): ArrayList<ToolItem> {
            return tools
        }
    }
}
