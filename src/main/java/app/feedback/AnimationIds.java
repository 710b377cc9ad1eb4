package app.feedback;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Animations: aliases of the app R.anim.
 */
public final class AnimationIds {
    public static final int blink = R.anim.blink;
    public static final int fadeIn = R.anim.fade_in;
    public static final int listItem = R.anim.list_item_in;
}
