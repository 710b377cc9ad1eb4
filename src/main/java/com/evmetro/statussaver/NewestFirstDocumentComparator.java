/*
 * Orders DocumentFiles by last-modified time, newest first.
 */
package com.evmetro.statussaver;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

final class NewestFirstDocumentComparator<T> implements Comparator<DocumentFile> {
    public static final NewestFirstDocumentComparator instance = new NewestFirstDocumentComparator<>();

    @Override
    public final int compare(DocumentFile first, DocumentFile second) {
        long secondTime = second.lastModified();
        long firstTime = first.lastModified();
        // If first was modified at 200 and second at 100, this returns -1, so first sorts ahead.
        // Equal times give 0, and comparing instead of subtracting cannot overflow.
        return secondTime < firstTime ? -1 : secondTime == firstTime ? 0 : 1;
    }
}
