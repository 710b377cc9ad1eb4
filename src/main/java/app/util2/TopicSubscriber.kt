/*
 * Subscribes the device to a Firebase Cloud Messaging topic and logs, under the FCMutils tag,
 * whether the subscription task succeeded or failed.
 */
package app.util2

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class TopicSubscriber {

    private fun onSubscribeComplete(task: Task<Void>) {
        var msg = "subscribed successfully"
        if (!task.isSuccessful) {
            msg = "subscribed failed"
        }
        Log.d("FCMutils", msg)
    }

    fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task -> onSubscribeComplete(task) }
    }
}
