package app.ui;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Animations of the welcome and contact screens: aliases of the app R.anim.
 */
public final class AnimResources {
    public static final int animation = R.anim.pop_in;
    public static final int fadeIn = R.anim.fade_in;
    public static final int fadeOut = R.anim.fade_out;
    public static final int itemAnimation = R.anim.item_animation;
    public static final int zoomIn = R.anim.zoom_in;
}
