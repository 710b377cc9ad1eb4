/*
 * Picks an outcome repository from OutcomeConfig: the sources-based one when isSourcesEnabled() is
 * true, otherwise the default one. Each is built with the logger, the config and a request object
 * over the shared API client. getStrategy reuses cachedStrategy only when its type matches the
 * current setting, and otherwise builds a new one.
 */
package app.push

import app.push.repository.OutcomeRepository
import com.onesignal.i4_2
import com.onesignal.m3_2
import com.onesignal.n4_2
import com.onesignal.q2_2

internal class SubscriptionManager(
    private val logger: q2_2,
    private val apiClient: i4_2,
    prefs: n4_2?,
    settings: m3_2?
) {

    private var cachedStrategy: OutcomeRepository? = null
    /**
     * Throws NullPointerException at construction if prefs or settings is null.
     */
    private val config = OutcomeConfig(logger, prefs!!, settings!!)

    private fun createStrategy(): BaseOutcomeRepository {
        return if (config.isSourcesEnabled()) {
            SourcesOutcomeRepository(
                logger,
                config,
                OutcomeMeasureSourcesRequest(apiClient)
            )
        } else {
            DefaultOutcomeRepository(
                logger,
                config,
                OutcomeMeasureRequest(
                    apiClient
                )
            )
        }
    }

    // Reuses the cached repository only when it fits the current configuration
    private fun selectStrategy(): OutcomeRepository {
        if (!config.isSourcesEnabled() && cachedStrategy is DefaultOutcomeRepository) {
            return cachedStrategy!!
        }
        return if (config.isSourcesEnabled() && cachedStrategy is SourcesOutcomeRepository) {
            cachedStrategy!!
        } else createStrategy()
    }

    val getStrategy: OutcomeRepository
        get() = if (cachedStrategy != null) {
            selectStrategy()
        } else {
            createStrategy()
        }
}
