/*
 * Callbacks for the stages of an ad's life: load, show, click, impression, close and failure.
 */
package com.torletor.basetools.auth;

public interface AuthEventListener {
    void onAdClosed();

    void onAdShown();

    void onAdLoadedChanged(boolean loaded);

    void onAdClicked();

    void onAdImpression();

    void onAdFailed();

    void onAdReady();
}
