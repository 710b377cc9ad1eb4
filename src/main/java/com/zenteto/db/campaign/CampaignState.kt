/*
 * Lifecycle states a campaign moves through, each carrying a lowercase string tag.
 */
package com.zenteto.db.campaign

enum class CampaignState(var state: String) {
    DRAFT("draft"),
    START("start"),
    RUNNING("running"),
    PAUSED("paused"),
    STOP("stop"),
    RETRY("retry"),
    COMPLETED("completed");
}
