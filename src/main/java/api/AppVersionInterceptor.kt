/*
 * Adds an app version header to every outgoing request, prefixed according to whether the base URL
 * looks like the production host.
 */
package api

import app.feedback.AppContext
import app.util2.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class AppVersionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOld: Request = chain.request()
        val header: String = AppUtils.getAppVersionName(AppContext.getContext())

        // The version header is prefixed by the environment the base URL points to
        val signedRequest: Request = requestOld.newBuilder().header(
            "app_verion", "${when {
            ApiClient.baseUrl.startsWith("https://sample-") -> "Prod_"
            else -> "Test_"
        }}$header"
        ).build()
        return chain.proceed(signedRequest)
    }
}
