package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them (the DateUtils and DateUtils2 names of the code call this too),
 * and the month and day labels of the chat report.
 */
public final class DateFormatter {

    public static final String[] monthLabels = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static final String[] monthNames = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    public static final String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private DateFormatter() {
    }

    private static String pattern(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A day, e.g. "05 Mar 2024". */
    public static String formatDate(long millis) {
        return pattern("dd MMM yyyy", millis);
    }

    /** A day and time, e.g. "05 Mar 2024, 09:41 PM". */
    public static String formatDateTime(long millis) {
        return pattern("dd MMM yyyy, hh:mm a", millis);
    }

    public static String format(Long millis) {
        return millis == null ? "" : formatDateTime(millis);
    }

    public static String formatTimestamp(long millis) {
        return formatDateTime(millis);
    }

    public static String formatPurchaseTime(long millis) {
        return formatDateTime(millis);
    }

    public static String getDate(Long millis) {
        return millis == null ? "" : formatDate(millis);
    }
}
