package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Feature-row icons: aliases of the app R.drawable.
 */
public final class DrawableIds {
    public static final int lockedIcon = R.drawable.locked_icon;
    public static final int notIncludedIcon = R.drawable.not_included_icon;
    public static final int unlockedIcon = R.drawable.unlocked_icon;
}
