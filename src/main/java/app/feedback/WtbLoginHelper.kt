/*
 * Starts a WhatsApp-based login by sending the given parameters through the shared Retrofit client
 * and opening the link the service returns. login builds the API interface, sends the request with
 * a fixed key string and hands the response to LoginCallback, which either starts a viewer for the
 * returned URL or dismisses the progress dialog and logs the error. If the client is null, nothing
 * is sent and no callback runs, so a progress dialog shown by the caller stays up.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.torletor.basetools.model.initiateOtpless.InitiateResponsse
import com.torletor.basetools.wtbApi.WtbApiInterface

import app.network.RetrofitClient as RetrofitProvider
import app.util2.ProgressDialogUtils

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WtbLoginHelper {
    companion object{
        val TAG = "SetWtbApi"
        fun login(hashmap: HashMap<String, String>, activity: Activity,apiSuccessInterface: ApiSuccessListener){
            val wtb = RetrofitProvider.getRetrofit()?.create(WtbApiInterface::class.java)
            var reqWhatsapp : Call<InitiateResponsse?>? = null
            val apiKey = "OTPLess:API_KEY_PLACEHOLDER"
            if (wtb != null) {
                reqWhatsapp = wtb.loginWithWhatsApp(apiKey,hashmap)
            }
            if (reqWhatsapp != null) {
                reqWhatsapp.enqueue(LoginCallback(activity))
            }
        }
        /**
         * Keeps the activity until the call returns, since it needs it to start the link viewer.
         */
        class LoginCallback(private val activity: Activity): Callback<InitiateResponsse?> {
            /**
             * Network or conversion failures land here; only the progress dialog is dismissed and
             * the message logged.
             */
            override fun onFailure(call: Call<InitiateResponsse?>, t: Throwable) {
                ProgressDialogUtils.dismissProgress()
                Log.d(TAG,"onFailure: "+t.message)
            }

            override fun onResponse(
                call: Call<InitiateResponsse?>,
                response: Response<InitiateResponsse?>
            ) {
                // A successful but empty body falls to the else branch, where errorBody is null,
                // so only the progress dialog is dismissed. The success path leaves the progress
                // dialog up while the link opens.
                if (response.isSuccessful && response.body() != null) {
                    // Open the login link returned by the service
                    val url = Uri.parse(response.body()?.data?.intent)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, url).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    ProgressDialogUtils.dismissProgress()
                    // The error body is expected to be JSON with a "message" field; otherwise the
                    // parse error is logged.
                    response.errorBody()?.let {
                        try {
                            val responseString = it.charStream().readText()
                            val jsonObject = JSONObject(responseString);
                            Log.d(TAG,"onResponseFailed: "+jsonObject.getString("message"))
                        } catch (e: JSONException) {
                            Log.d(TAG,"onResponseFailed: "+e.message)
                        }
                    }
                }
            }

        }
    }
}
