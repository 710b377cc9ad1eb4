/*
 * Supplier that returns a newly constructed CampContactRepository on each invocation.
 */
package com.zenteto.services

import app.repository.CampContactRepository

internal object ServiceObjectFactory : () -> CampContactRepository {
    override fun invoke(): CampContactRepository {
        return CampContactRepository()
    }
}
