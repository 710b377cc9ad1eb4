/*
 * LaunchMarker implementation whose constructor accepts a LaunchHandler but neither stores nor
 * uses it.
 */
package com.evmetro.home;

import com.evmetro.home.fragments.LaunchMarker;

public final class SpaceHomeCallback implements LaunchMarker {
  SpaceHomeCallback(SpaceHomeActivity.LaunchHandler launchHandler) {
  }
}
