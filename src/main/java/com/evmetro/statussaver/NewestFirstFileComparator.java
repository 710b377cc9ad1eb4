/*
 * Sorts Files newest first by last-modified time. It returns -1, 0 or 1 by direct comparison, so
 * large timestamps cannot overflow the result.
 */
package com.evmetro.statussaver;

import java.io.File;
import java.util.Comparator;

final class NewestFirstFileComparator<T> implements Comparator<File> {
    public static final NewestFirstFileComparator instance = new NewestFirstFileComparator<>();

    @Override
    public final int compare(File first, File second) {
        long secondTime = second.lastModified();
        long firstTime = first.lastModified();
        return secondTime < firstTime ? -1 : secondTime == firstTime ? 0 : 1;
    }
}
