package leads

import api.ApiHost
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit instance LeadReporter posts leads with (Slack webhooks; the sheet script by full URL).
 */
object RetrofitProvider {
    private var retrofit: Retrofit? = null

    fun retrofit(): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder().baseUrl("https://hooks.slack.com/")
                .client(ApiHost.client())
                .addConverterFactory(GsonConverterFactory.create()).build()
        }
        return retrofit
    }
}
