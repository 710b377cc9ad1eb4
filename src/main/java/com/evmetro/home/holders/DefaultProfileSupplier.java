/*
 * A Kotlin no-argument function object that builds a new AuthRepository each time invoke runs.
 * ReferAndEarnAdapter passes the shared INSTANCE to lazy, so within one adapter it runs at most
 * once.
 */
package com.evmetro.home.holders;

import com.torletor.basetools.auth.AuthRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultProfileSupplier extends Lambda<AuthRepository> implements Function0<AuthRepository> {

    public static final DefaultProfileSupplier INSTANCE = new DefaultProfileSupplier();

    DefaultProfileSupplier() {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AuthRepository invoke() {
        return new AuthRepository(null, null, null, null, null, null, null, 127, null);
    }
}
