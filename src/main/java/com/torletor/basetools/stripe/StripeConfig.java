/*
 * Holds the Stripe base URL and the static Retrofit slot that StripeClient fills. It also creates
 * the one StripeClient that callers reach through the public client field.
 */
package com.torletor.basetools.stripe;

import retrofit2.Retrofit;

public abstract class StripeConfig {
    private static final String baseUrl = "https://api.stripe.com/";
    private static Retrofit retrofit;
    public static final StripeClient client = new StripeClient();

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static final Retrofit getRetrofit() {
        return retrofit;
    }

    public static final void setRetrofit(Retrofit value) {
        retrofit = value;
    }
}
