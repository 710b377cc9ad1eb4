/*
 * Named spots where native ads are shown; each constant is given a label string, which the
 * constructor does not keep.
 */
package com.torletor.basetools.ads;

public enum AdPlacement {
    SMALL_AD("smallAd"),
    HOME_BACK_BUTTON("HOME_BACK_BUTTON"),
    TOOLS_HOME("Tools_home"),
    FULL_SCREEN("Full_Screen"),
    IMAGE_ADAPTER_AD("IMAGE_ADAPTER_AD");

    AdPlacement(String value) {
    }
}
