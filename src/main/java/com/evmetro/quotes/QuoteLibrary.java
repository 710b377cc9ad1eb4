/*
 * Keeps a static, process-wide cache of quote strings read from string-array resources and picks
 * random quotes from it. loadQuotes fills the list from thirteen arrays only while it is empty, so
 * later calls reuse the same entries. randomQuote loads the list lazily through an activity's
 * resources when needed. getArrayIds and getCategoryNames return fixed tables: categoryNames has
 * an extra "All" at index 0, and its remaining twelve names line up by position with the twelve
 * arrayIds.
 */
package com.evmetro.quotes;

import android.app.Activity;
import android.content.res.Resources;

import com.evmetro.R;

import java.util.ArrayList;
import java.util.Random;

public abstract class QuoteLibrary {
    /**
     * Public and mutable, so callers can replace or change it; randomQuote guards against it being
     * null.
     */
    public static ArrayList<String> quotes = new ArrayList<>();
    /**
     * Does not include s_life, which loadQuotes still reads.
     */
    private static int[] arrayIds = {R.array.my_string_array, R.array.s_best, R.array.s_motivation, R.array.s_selfie, R.array.s_clever, R.array.s_love, R.array.s_cute, R.array.s_cool, R.array.s_fitness, R.array.s_funny, R.array.s_sad, R.array.s_savage};
    private static String[] categoryNames = {"All", "General", "Best", "Motivation", "Selfie", "Clever", "Love", "Cute", "Cool", "Fitness", "Funny", "Sad", "Savage"};

    public static String[] loadQuotes(Resources resources) {
        // Guards against loading twice; if every array is empty, the list stays empty and each
        // call tries again.
        if (quotes.size() == 0) {
            for (String quote : resources.getStringArray(R.array.my_string_array)) {
                // Quotes repeated across arrays are kept as separate entries.
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_best)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_clever)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_cool)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_cute)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_fitness)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_funny)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_life)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_love)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_motivation)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_sad)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_savage)) {
                quotes.add(quote);
            }
            for (String quote : resources.getStringArray(R.array.s_selfie)) {
                quotes.add(quote);
            }
        }
        // Returns a new array on each call, while getArrayIds and getCategoryNames hand back the
        // internal arrays themselves.
        return quotes.toArray(new String[quotes.size()]);
    }

    public static int[] getArrayIds() {
        return arrayIds;
    }

    public static String[] getCategoryNames() {
        return categoryNames;
    }

    public static String randomQuote(Activity activity) {
        if (quotes == null) {
            return "";
        }
        // Without an activity an empty list cannot be filled, so the next check returns "".
        if (quotes.size() == 0 && activity != null) {
            loadQuotes(activity.getResources());
        }
        if (quotes == null || quotes.size() <= 0) {
            return "";
        }
        // With 500 quotes, nextInt gives an index from 0 to 499; a new Random is created on each
        // call.
        return quotes.get(new Random().nextInt(quotes.size()));
    }
}
