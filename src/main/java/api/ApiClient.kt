/*
 * Lazily builds one Retrofit for the base URL on a shared OkHttpClient, which parses bodies with
 * Gson and posts callbacks to the main looper.
 */
package api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object{
        val baseUrl = "https://sample-server.example/"
        private var retrofit: Retrofit? = null
        /**
         * Application interceptors run in the order they are added, so AppVersionInterceptor
         * handles each request before ApiHost.interceptor does.
         */
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(AppVersionInterceptor())
            .addInterceptor(ApiHost.interceptor)
            .build()

        fun getOrCreateRetrofit(): Retrofit? {
            // The Retrofit is built only on the first call, and later calls return the cached
            // instance, so the result is never null.
            if (retrofit == null) {
                retrofit = Retrofit.Builder().baseUrl(baseUrl)
                    .client(client)
                    // Callbacks run on the main thread, as Retrofit's Android platform does.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            return retrofit
        }

    }

}
