package com.talrenix.filesharing;

/**
 * Maps each FileMediaType ordinal to its switch case number.
 */
public abstract class MediaTypeMapping {
    /**
     * Indexed by enum ordinal. Constants not assigned below keep 0, which matches none of the
     * cases 1 to 4.
     */
    public static final int[] $SwitchMap$com$talrenix$filesharing$FileMediaType = new int[FileMediaType.values().length];

    static {
        $SwitchMap$com$talrenix$filesharing$FileMediaType[FileMediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[FileMediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[FileMediaType.PDF.ordinal()] = 3;
        $SwitchMap$com$talrenix$filesharing$FileMediaType[FileMediaType.AUDIO.ordinal()] = 4;
    }
}
