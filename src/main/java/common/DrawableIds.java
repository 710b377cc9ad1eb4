package common;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Night-theme backgrounds: aliases of the app R.drawable.
 */
public final class DrawableIds {
    public static final int backgroundNight = R.drawable.background_night;
    public static final int radioButtonNight = R.drawable.radio_button_night;
}
