/*
 * Logs LeadReporter.sendLeadToSlack results with the same messages as SlackDataCallback, so log
 * lines from the two senders cannot be told apart.
 */
package leads

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SlackLeadCallback : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e("TAGSlack", "onFailureSlack: " + t.message)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Log.i("TAGSlack", "onResponseSlack: " + response.body())
    }
}
