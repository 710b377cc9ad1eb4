package com.evmetro.ui.activity

import android.app.Activity

/** Answers the save of the other number (field "wan") the same way. */
class WabSaveCompletionListener(activity: Activity) : SaveCompletionListener(activity)
