/*
 * Per-contact states within a campaign's sending flow, each paired with a string tag.
 */
package com.zenteto.db.campaign

enum class ContactState(var state: String) {
    SELECTED("selected"),
    SENT("sent"),
    NOT_SENT("not_sent"),
    INITIATED("initiated"),
    FAILED("failed"),

}
