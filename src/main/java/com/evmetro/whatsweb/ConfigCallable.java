/*
 * Defers saving a config response: call() hands the stored config to the owner's saveConfig and
 * returns whatever that produces.
 */
package com.evmetro.whatsweb;

import com.evmetro.home.model.WhatsWebConfigResponse;

import java.util.concurrent.Callable;

// Calls the owner's config handler with the stored config
public final class ConfigCallable implements Callable {
    public final WhatsWebConfigCallback owner;
    public final WhatsWebConfigResponse config;

    public ConfigCallable(WhatsWebConfigCallback owner, WhatsWebConfigResponse config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final Object call() {
        return owner.saveConfig(config);
    }
}
