/*
 * Singleton holding two parallel arrays of resource ids for the drawer menu, drawable icons and
 * string titles, paired by index.
 */
package com.evmetro.constant;

import com.evmetro.R;

public final class DrawerMenu {

    public static final DrawerMenu INSTANCE = new DrawerMenu();
    /**
     * Same length and order as titleIds, so iconIds[i] belongs to titleIds[i]; the last four
     * entries are 0, the id Android treats as no resource.
     */
    private static Integer[] iconIds = {
            R.drawable.ic_faq,
            R.drawable.baseline_star_black_24,
            R.drawable.ic_share_all_24,
            R.drawable.ic_g_translate_black_24dp,
            0,
            0,
            0,
            0
    };

    private static Integer[] titleIds = {
            R.string.faq,
            R.string.rate_app,
            R.string.share_the_app,
            R.string.language_switcher_dialog_title,
            R.string.more_apps,
            R.string.check_for_update,
            R.string.privacy_policy,
            R.string.blog
    };

    /**
     * Both getters return the shared static array itself, so a caller's change is seen by every
     * later caller.
     */
    public Integer[] getIcons() {
        return iconIds;
    }

    public Integer[] getTitles() {
        return titleIds;
    }

    private DrawerMenu() {
    }
}
