package api

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The one setting that sends the app's HTTP calls to a local server: the system property
 * [PROPERTY] holds its address (for example http://127.0.0.1:40123/). When it is set, every
 * request made through [interceptor] goes to that address, with the original host as the
 * first path segment (https://pixabay.com/api/?q=x becomes http://127.0.0.1:40123/pixabay.com/api/?q=x).
 * When it is not set, requests keep the URLs the code names.
 */
object ApiHost {

    const val PROPERTY = "app.api.local"

    @JvmStatic
    fun local(): HttpUrl? = System.getProperty(PROPERTY)?.let { HttpUrl.parse(it) }

    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        val local = local() ?: return url
        if (url.host() == local.host() && url.port() == local.port()) return url
        return local.newBuilder()
            .encodedPath("/" + url.host() + url.encodedPath())
            .encodedQuery(url.encodedQuery())
            .build()
    }

    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val url = rewrite(request.url())
        chain.proceed(if (url == request.url()) request else request.newBuilder().url(url).build())
    }

    /** A plain client for builders that had none: only the interceptor above. */
    @JvmStatic
    fun client(): OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
}
