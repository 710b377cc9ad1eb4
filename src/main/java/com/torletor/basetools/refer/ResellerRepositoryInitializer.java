/*
 * Supplies the factory behind ReselerRegistrationActivity's lazy repository. It is one shared
 * instance whose invoke builds a new AuthRepository on each call, so each Lazy it backs holds its
 * own repository.
 */
package com.torletor.basetools.refer;

import app.auth.AuthRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResellerRepositoryInitializer extends Lambda<AuthRepository> implements Function0<AuthRepository> {
    public static final ResellerRepositoryInitializer INSTANCE = new ResellerRepositoryInitializer();

    ResellerRepositoryInitializer() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final AuthRepository invoke() {
        return new AuthRepository();
    }
}
