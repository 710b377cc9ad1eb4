/*
 * Adds access to a challenge's checkboxes, returned as an ordered Object array.
 */
package com.branezo.listeners.challenges;

import com.branezo.listeners.BaseSdkChallenge;

public interface MultiSelectChallenge extends BaseSdkChallenge {

  Object[] getCheckboxesOrdered();
}
