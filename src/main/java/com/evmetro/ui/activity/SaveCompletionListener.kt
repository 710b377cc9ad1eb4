package com.evmetro.ui.activity

import android.app.Activity
import app.auth.ResultCallback
import app.util2.AppUtils

/** Answers the save of a number on the profile (field "wabn"): a toast either way. */
open class SaveCompletionListener(private val activity: Activity) : ResultCallback {
    override fun onSuccess(result: Boolean) {
        AppUtils.showToast(activity, "Number saved")
    }

    override fun onError(error: Exception) {
        AppUtils.showToast(activity, "Number not saved: ${error.message}")
    }
}
