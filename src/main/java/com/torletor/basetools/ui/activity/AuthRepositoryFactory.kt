/*
 * Acts as a no-argument function that builds a new AuthRepository on every call.
 */
package com.torletor.basetools.ui.activity

import app.auth.AuthRepository

object AuthRepositoryFactory : () -> AuthRepository {
    override fun invoke(): AuthRepository = AuthRepository()
}
