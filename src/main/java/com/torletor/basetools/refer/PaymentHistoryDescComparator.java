/*
 * Orders PaymentHistory items by date with the largest first, because it compares the second
 * argument against the first; null dates sort last.
 */
package com.torletor.basetools.refer;

import com.torletor.basetools.model.PaymentHistory;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PaymentHistoryDescComparator<T> implements Comparator<T> {
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((PaymentHistory) t2).getDate(), ((PaymentHistory) t).getDate());
    }
}
