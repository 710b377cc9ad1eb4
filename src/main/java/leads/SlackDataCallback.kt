/*
 * Logs the result of LeadReporter.sendDataToSlack; a failure is only logged and is not retried.
 */
package leads

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SlackDataCallback : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e("TAGSlack", "onFailureSlack: " + t.message)
    }

    /**
     * HTTP error statuses also arrive here, with a null body.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Log.i("TAGSlack", "onResponseSlack: " + response.body())
    }
}
