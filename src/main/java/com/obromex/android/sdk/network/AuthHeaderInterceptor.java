package com.obromex.android.sdk.network;

import i.d1;
import i.i1;
import i.r0;
import i.t0;

import java.io.IOException;

/**
 * Adds the SDK version headers to every outgoing request.
 */
public final class AuthHeaderInterceptor implements t0 {

    /**
     * Stored as given with no null check, and sent on every request next to the fixed SDK version.
     */
    public final String sdkVariant;
    public final String sdkVariantVersion;

    public AuthHeaderInterceptor(final String sdkVariant, final String sdkVariantVersion) {
        this.sdkVariant = sdkVariant;
        this.sdkVariantVersion = sdkVariantVersion;
    }

    @Override
    public final i1 a(final r0 chain) throws IOException {
        final d1.a builder = chain.request().h();
        // The version value is fixed here, not taken from the constructor.
        builder.a("sdkVersion", "2.6.0");
        builder.a("sdkVariant", this.sdkVariant);
        builder.a("sdkVariantVersion", this.sdkVariantVersion);
        return chain.a(builder.b());
    }
}
