/*
 * Lazily builds one shared Retrofit instance for baseUrl with ApiHost's client and Gson
 * conversion, and reuses it on later calls.
 */
package app.network

import api.ApiHost
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {
        val baseUrl = "https://api.stripe.com/"
        private var retrofit: Retrofit? = null
        fun getRetrofit(): Retrofit? {
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl) // Set the base URL
                    .client(ApiHost.client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            // Non-null from the first call onward, even though the return type allows null.
            return retrofit
        }

    }


}
