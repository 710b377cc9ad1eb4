package common;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Day and night tints: aliases of the app R.color.
 */
public final class ColorIds {
    public static final int dayTint = R.color.dayTint;
    public static final int nightTint = R.color.nightTint;
}
