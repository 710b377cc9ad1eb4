/*
 * Sends lead and form data to remote endpoints through the Retrofit instance from
 * RetrofitProvider. Each call is queued asynchronously with a callback that only logs the outcome.
 * If the provider returns null, the safe-call chain skips the request without any error.
 */
package leads

import android.util.Log

import com.torletor.basetools.constant.SlackInterface

import java.net.URLEncoder
import java.util.HashMap

import retrofit2.Call

object LeadReporter {
    fun sendDataToSlack(hashMap: HashMap<String, Any>) {
        val call: Call<Any>? =
            RetrofitProvider.retrofit()?.create(SlackInterface::class.java)?.postDataInSlack(hashMap)
        call?.enqueue(SlackDataCallback())
    }
    /**
     * Differs from sendDataToSlack only in the interface method called and the callback class
     * used.
     */
    fun sendLeadToSlack(hashMap: HashMap<String, Any>) {
        val call: Call<Any>? =
            RetrofitProvider.retrofit()?.create(SlackInterface::class.java)?.postLeadDataInSlack(hashMap)

        call?.enqueue(SlackLeadCallback())
    }

    // Sends the lead to a Google Apps Script endpoint as query parameters.
    fun postLeadToExcel(hashMap: HashMap<String, String>) {

        val slackInterface = RetrofitProvider.retrofit()
            ?.create(SlackInterface::class.java)
        // Each field is URL-encoded separately, so a value such as "Jane Doe" goes out as
        // "Jane+Doe".
        val url =
            "https://script.google.com/macros/s/SCRIPT_DEPLOYMENT_ID/exec?name=" + enc(hashMap["name"]) + "&email=" + enc(hashMap["email"]) + "&phone=" + enc(hashMap["phone"]) + "&businessName=" + enc(hashMap["businessName"]) + "&website=" + enc(hashMap["website"]) + "&type=" + enc(hashMap["type"]) + "&date=" + enc(hashMap["date"])
        Log.d(
            "TAG",
            "postLeadInExcelUrl: $url"
        )
        val call: Call<Any>? = slackInterface?.sendExcelData(url)
        call?.enqueue(
            ExcelLeadCallback()
        )
    }

    /**
     * A missing map entry is null, and calling toString on it yields "null", so that literal text
     * is sent instead of an error being thrown.
     */
    private fun enc(value: String?): String = URLEncoder.encode(value.toString(), "UTF-8")
}
