/*
 * Exposes two int constants: dialogTheme is read from the R class, while primaryColor is a fixed
 * literal.
 */
package app.ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class ColorIds {
    public static final int primaryColor = 2132017460;
    public static final int dialogTheme = R.style.dialogTheme;
}
