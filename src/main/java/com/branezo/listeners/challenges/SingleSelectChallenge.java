/*
 * Extends the base challenge with choosing one option by integer position.
 */
package com.branezo.listeners.challenges;

import com.branezo.listeners.BaseSdkChallenge;

public interface SingleSelectChallenge extends BaseSdkChallenge {

  void selectObject(int position);
}
