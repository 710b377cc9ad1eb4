/*
 * Logs the result of the upload started by LeadReporter.postLeadToExcel, without retrying or
 * telling the caller.
 */
package leads

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ExcelLeadCallback : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e("TAGSlack", "postLeadInExcelThrowable: " + t.message)
    }

    /**
     * Retrofit also calls this for HTTP error statuses, where the body is null.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Log.i("TAGSlack", "postLeadInExcelResponse: " + response.body())
    }
}
