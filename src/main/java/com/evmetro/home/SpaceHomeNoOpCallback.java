/*
 * LaunchMarker implementation with no state and no behavior beyond its type.
 */
package com.evmetro.home;

import com.evmetro.home.fragments.LaunchMarker;

public final class SpaceHomeNoOpCallback implements LaunchMarker {
  SpaceHomeNoOpCallback() {
  }
}
