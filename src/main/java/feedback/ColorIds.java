package feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Colours: aliases of the app R.color.
 */
public final class ColorIds {
    public static final int statusBar = R.color.statusBar;
}
