/*
 * Lists the five challenge kinds a BaseSdkChallenge reports through getChallengeType.
 */
package com.branezo.listeners;

public enum ChallengeType {
  SINGLE_TEXT_INPUT, SINGLE_SELECT, MULTI_SELECT, OUT_OF_BAND, HTML_UI
}
