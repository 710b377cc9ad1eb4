package com.torletor.basetools.constant;

/**
 * Screenshots of user ratings shown on the premium screen. None ship with the app.
 */
public final class RatingImages {
    private static final String[] RATING_URLS = {};

    private RatingImages() {
    }

    public static String[] getRatingUrls() {
        return RATING_URLS;
    }
}
