package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Text colours: aliases of the app R.color.
 */
public final class AppColors {
    public static final int textColorDark = R.color.textColorDark;
    public static final int textColorDefault = R.color.textColorDefault;
    public static final int textColorLight = R.color.textColorLight;
}
