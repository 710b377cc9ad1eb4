package com.evmetro.statussaver;

import app.status.AppDocFile;

import java.util.Comparator;

final class TimestampComparator<T> implements Comparator<AppDocFile> {

    public static final TimestampComparator INSTANCE;

    // Newest first; a missing time on the second file keeps the pair unordered.
    @Override
    public final int compare( AppDocFile f1, AppDocFile f2) {
        if (f2 != null) {
            Long lastModified2 = f2.getLastModified();
            if (lastModified2 != null) {
                long t2 = lastModified2;
                Long lastModified1;
                long t1;
                if (f1 != null && (lastModified1 = f1.getLastModified()) != null) {
                    t1 = lastModified1;
                } else {
                    // A null f1 or a missing time on f1 counts as 0, so f1 goes after any dated
                    // f2.
                    t1 = 0L;
                }
                // For example, t1 = 100 and t2 = 200 give 1, so f1 sorts after f2 and the newer
                // file comes first.
                return t2 < t1 ? -1 : (t2 == t1 ? 0 : 1);
            }
        }
        return 0;
    }

    static {
        TimestampComparator instance = new TimestampComparator();
        INSTANCE = instance;
    }
}
