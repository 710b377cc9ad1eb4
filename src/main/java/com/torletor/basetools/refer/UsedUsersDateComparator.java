package com.torletor.basetools.refer;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Sorts UsedUsersData oldest first. compareValues places a null date before any non-null one.
 */
public final class UsedUsersDateComparator<T> implements Comparator<T> {
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((UsedUsersData) t).getDate(), ((UsedUsersData) t2).getDate());
    }
}
