/*
 * Gives instance access to ProStatus's static flag. The public constructor takes a marker
 * argument, which ProStatus passes as null, and defers to the private one.
 */
package com.torletor.basetools.status;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProStatusAccessor {
    private ProStatusAccessor() {
    }

    public ProStatusAccessor(DefaultConstructorMarker marker) {
        this();
    }

    public final Boolean getProStatus() {
        return ProStatus.getProStatus();
    }
}
