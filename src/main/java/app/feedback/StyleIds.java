package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Styles: aliases of the app R.style.
 */
public final class StyleIds {
    public static final int dialogTheme = R.style.dialogTheme;
}
