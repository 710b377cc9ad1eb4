package com.torletor.basetools.ui.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.auth.AuthRepository

/**
 * Clears the cached user's plan end time once the task completes.
 */
object PlanUpdateFailureHandler : OnCompleteListener<Void?> {
    /**
     * Runs on every completion, success or failure; when no user is cached, nothing changes.
     */
    override fun onComplete(task: Task<Void?>) {
        AuthRepository.currentUser?.plan_end_time = null
    }
}
