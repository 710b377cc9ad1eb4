/*
 * Fills a table at class load, indexed by MediaType ordinal and sized to the enum, giving IMAGE,
 * VIDEO, PDF and AUDIO the values 1 to 4.
 */
package com.talrenix.filesharing;

import app.files.MediaType;

/**
 * Maps each MediaType ordinal to its switch case number.
 */
public abstract class MediaTypeMapping {
    /**
     * Any other constant keeps the default 0, which differs from all four assigned values.
     */
    public static final int[] CASE_BY_MEDIA_TYPE = new int[MediaType.values().length];

    static {
        CASE_BY_MEDIA_TYPE[MediaType.IMAGE.ordinal()] = 1;
        CASE_BY_MEDIA_TYPE[MediaType.VIDEO.ordinal()] = 2;
        CASE_BY_MEDIA_TYPE[MediaType.PDF.ordinal()] = 3;
        CASE_BY_MEDIA_TYPE[MediaType.AUDIO.ordinal()] = 4;
    }
}
