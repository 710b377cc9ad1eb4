/*
 * Lists the seven states a campaign can take, from draft through running, paused, stop, retry and
 * completed, each paired with a lowercase text label that getState returns.
 */
package com.zenteto.db.campaign;

public enum CampaignState {
    DRAFT("draft"),
    START("start"),
    RUNNING("running"),
    PAUSED("paused"),
    STOP("stop"),
    RETRY("retry"),
    COMPLETED("completed");

    private String state;

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    private CampaignState(String state) {
        this.state = state;
    }
}
