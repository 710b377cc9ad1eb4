/*
 * Extends the base challenge with access to its web view, typed as Object.
 */
package com.branezo.listeners.challenges;

import com.branezo.listeners.BaseSdkChallenge;

public interface WebChallenge extends BaseSdkChallenge {

  Object getWebView();
}
