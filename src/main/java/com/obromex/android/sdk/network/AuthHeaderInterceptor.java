/*
 * Rebuilds each request as an OkHttp interceptor and passes it down the chain with three added
 * headers. One is a fixed sdkVersion, and the other two are the variant name and variant version
 * given at construction.
 */
package com.obromex.android.sdk.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the SDK version headers to every outgoing request.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    public final String sdkVariant;
    public final String sdkVariantVersion;

    public AuthHeaderInterceptor(final String sdkVariant, final String sdkVariantVersion) {
        this.sdkVariant = sdkVariant;
        this.sdkVariantVersion = sdkVariantVersion;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values for it.
        builder.addHeader("sdkVersion", "2.6.0");
        builder.addHeader("sdkVariant", this.sdkVariant);
        builder.addHeader("sdkVariantVersion", this.sdkVariantVersion);
        return chain.proceed(builder.build());
    }
}
