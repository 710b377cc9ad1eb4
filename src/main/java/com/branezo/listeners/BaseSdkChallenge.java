/*
 * Common contract every challenge kind implements: report its type, cancel, submit, and expand
 * texts.
 */
package com.branezo.listeners;

public interface BaseSdkChallenge {

  ChallengeType getChallengeType();

  void clickCancelButton();

  void clickSubmitButton();

  void expandTextsBeforeScreenshot();
}
