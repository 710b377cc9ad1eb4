/*
 * Orders UsedUsersData by date, smallest first; compareValues puts a null date before any other,
 * and other element types fail the cast.
 */
package com.torletor.basetools.refer;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class UsedUsersDateComparator<T> implements Comparator<T> {
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((UsedUsersData) first).getDate(), ((UsedUsersData) second).getDate());
    }
}
