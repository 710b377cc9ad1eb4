/*
 * Creates a Retrofit service of the requested interface type against baseUrl. It converts bodies
 * with Gson and attaches an AuthHeaderInterceptor that carries the given variant name and version.
 */
package com.obromex.android.sdk.network;

import i.y0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitFactory {

    public static <T> T createService(final String baseUrl, final Class<T> serviceClass,
                                      String sdkVariant, String sdkVariantVersion) {
        final Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());

        final y0 client = new y0();
        client.a(new AuthHeaderInterceptor(sdkVariant, sdkVariantVersion));
        builder.client(client.b());
        // Each call builds a fresh Retrofit builder and y0 instance, so nothing is shared or
        // cached between services.
        return builder.build().create(serviceClass);
    }
}
