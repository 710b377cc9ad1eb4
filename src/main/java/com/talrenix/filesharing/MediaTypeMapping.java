package com.talrenix.filesharing;

import app.files.MediaType;

/**
 * Maps each MediaType ordinal to its switch case number.
 */
public abstract class MediaTypeMapping {
    /**
     * Indexed by enum ordinal. Constants not assigned below keep 0, which matches none of the
     * cases 1 to 4.
     */
    public static final int[] $SwitchMap$com$talrenix$filesharing$FileMediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$talrenix$filesharing$FileMediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[MediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[MediaType.PDF.ordinal()] = 3;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[MediaType.AUDIO.ordinal()] = 4;
    }
}
