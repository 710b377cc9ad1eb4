package feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Toolbar colours: aliases of the app R.color.
 */
public final class FeedbackColors {
    public static final int toolbarDark = R.color.toolbarDark;
    public static final int toolbarLight = R.color.toolbarLight;
}
