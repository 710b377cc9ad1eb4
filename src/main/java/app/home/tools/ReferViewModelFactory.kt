/*
 * Builds a new AuthRepository on each call, used as the adapter's lazy initializer.
 */
package app.home.tools

import app.auth.AuthRepository

object ReferViewModelFactory : () -> AuthRepository {
    override fun invoke(): AuthRepository {
        return AuthRepository()
    }
}
