/*
 * Instance facade over static state: the status URI list and the scope string live in
 * StatusLoader, and these methods read and write them there, so every instance sees the same
 * values.
 */
package com.evmetro.statussaver;

import android.net.Uri;

import java.util.ArrayList;

public final class StatusStore {

    private StatusStore() {
    }

    // Kotlin synthetic constructor taking a default-constructor marker
    public StatusStore(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final ArrayList<Uri> getStatusList() {
        return StatusLoader.getUris();
    }

    public final String getScope() {
        return StatusLoader.getFilterName();
    }

    public final void setScope(String scope) {
        StatusLoader.setFilterName(scope);
    }
}
