/*
 * Holds two nine-entry arrays of menu icon and title resource ids, shared through one eagerly
 * created instance whose private constructor blocks any other.
 */
package com.evmetro.constant;

import com.evmetro.R;

public final class MenuResources {

    public static final MenuResources INSTANCE = new MenuResources();

    /**
     * The positions pair with titleResources, and the last five hold 0 in place of a drawable id.
     */
    private static Integer[] iconResources = {R.drawable.ic_faq, R.drawable.baseline_star_black_24,
            R.drawable.ic_share_all_24, R.drawable.ic_g_translate_black_24dp, 0,
            0, 0, 0, 0};

    /**
     * Returns the shared static array itself, so a caller that changes an element changes it for
     * everyone.
     */
    public final Integer[] getIconResources() {
        return iconResources;
    }

    private static Integer[] titleResources = {R.string.faq, R.string.rate_app, R.string.share_the_app,
            R.string.language_switcher_dialog_title, R.string.more_apps, R.string.check_for_update,R.string.privacy_policy,R.string.blog,R.string.play_game};

    public final Integer[] getTitleResources() {
        return titleResources;
    }

    private MenuResources() {

    }
}
