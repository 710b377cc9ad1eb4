/*
 * Holds a starting list of four chat category names and hands the same list to every caller.
 */
package app.dao;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Provides a list of predefined category names.
 */
public final class ChatCategories {

    private static final ArrayList<String> categories = new ArrayList<>(Arrays.asList(
            "Family",
            "Friends",
            "Business Promotion",
            "New Product Announcement"));

    /**
     * Returns the one shared list, not a copy, so any caller's edits are seen by all later
     * callers.
     */
    public static final ArrayList<String> getCategories() {
        return categories;
    }
}
