/*
 * Builds the Stripe Retrofit instance on first use and stores it in StripeConfig's static slot.
 * After that, every later call returns that same shared instance, which turns JSON bodies into
 * objects through Gson.
 */
package com.torletor.basetools.stripe;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class StripeClient {

    StripeClient() {
    }

    public final String getBaseUrl() {
        return StripeConfig.getBaseUrl();
    }

    public final Retrofit getRetrofit() {
        // Lazy set-up: the instance is built only while the shared slot is still null, so the
        // builder runs once per process in the normal case.
        if (StripeConfig.getRetrofit() == null) {
            StripeConfig.setRetrofit(new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build());
        }
        return StripeConfig.getRetrofit();
    }
}
