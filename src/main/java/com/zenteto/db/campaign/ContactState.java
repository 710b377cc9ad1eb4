/*
 * Lists the five states a contact can take (selected, sent, not sent, initiated, failed), each
 * paired with a lowercase snake_case label that getState returns.
 */
package com.zenteto.db.campaign;

public enum ContactState {
    SELECTED("selected"),
    SENT("sent"),
    NOT_SENT("not_sent"),
    INITIATED("initiated"),
    FAILED("failed");

    private String state;

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    private ContactState(String state) {
        this.state = state;
    }
}
