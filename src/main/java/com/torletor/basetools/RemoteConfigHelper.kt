/*
 * Fetches and activates Firebase Remote Config with in-app defaults, then reports through a
 * callback: onConfigFetched with the config instance on success, onFetchFailed otherwise.
 * fetchConfig stores the instance and registers the completion listener, and onConfigUpdated
 * handles the finished task.
 */
package com.torletor.basetools

import android.app.Activity
import android.content.Context
import android.util.Log
import app.feedback.XmlIds
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigHelper {

    interface RemoteConfigCallback {
        fun onFetchFailed()

        fun onConfigFetched(mFirebaseRemoteConfig: FirebaseRemoteConfig)
    }

    private val tag = "RemoteConfig"
    private var remoteConfig: FirebaseRemoteConfig? = null

    fun fetchConfig(context: Context?, callback: RemoteConfigCallback) {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            // Cached values are reused for up to 3600 seconds (one hour) before a new fetch goes
            // to the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig?.setConfigSettingsAsync(configSettings)
            remoteConfig?.setDefaultsAsync(XmlIds.remoteConfigDefaults)

            // The listener is scoped to the activity, so it is removed when that activity stops. A
            // context that is not an Activity, including null, makes the cast throw, and the catch
            // below swallows it so neither callback runs.
            remoteConfig?.fetchAndActivate()
                    ?.addOnCompleteListener((context as Activity)) { task ->
                        onConfigUpdated(callback, task)
                    }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called from the completion listener after remoteConfig has been set in fetchConfig.
     */
    private fun onConfigUpdated(callback: RemoteConfigCallback, task: Task<*>) {
        try {
            if (task.isSuccessful) {
                val updated = task.result as Boolean
                Log.d(tag, "Config params updated: $task.")
                this.remoteConfig?.let {
                    callback.onConfigFetched(it)
                }
            } else
                callback.onFetchFailed()
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

    }

}
