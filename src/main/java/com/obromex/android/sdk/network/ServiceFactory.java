/*
 * Builds a Retrofit proxy for any service interface against the given base URL. Bodies are
 * converted with Gson, and requests go through an OkHttp client carrying AuthHeaderInterceptor.
 */
package com.obromex.android.sdk.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceFactory {

  public static <T> T createService(
          String endPoint, Class<T> service, String variant, String variantVersion) {
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder
            .baseUrl(endPoint)
            .addConverterFactory(GsonConverterFactory.create());
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Adds the SDK version and variant headers to every request
    clientBuilder.addInterceptor(new AuthHeaderInterceptor(variant, variantVersion));
    retrofitBuilder.client(clientBuilder.build());
    // Each call builds a fresh OkHttp client and Retrofit instance, and nothing is shared between
    // the services it returns.
    return retrofitBuilder.build().create(service);
  }
}
