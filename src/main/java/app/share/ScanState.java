/*
 * Holds tallies in public fields that callers read and write directly: three int totals, three
 * name-keyed HashMaps, a name set, a two-slot dateRange and int arrays of 7, 12 and 24 slots.
 * Because it is Serializable, any field added must be of a serializable type too.
 */
package app.share;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable holder with public mutable fields. No field starts null, though dateRange starts with
 * null elements.
 */
public class ScanState implements Serializable {
    public int[] weekdayCounts = new int[7];
    public int messageCount;
    public int[] amHourCounts = new int[12];
    public HashMap<String, Integer> messagesByName = new HashMap<>();
    public int wordCount;
    public int[] monthCounts = new int[12];
    public String[] dateRange = new String[2];
    public Set<String> names = new HashSet<>();
    public int[] hourCounts = new int[24];
    public HashMap<String, Integer> mediaByName = new HashMap<>();
    public HashMap<String, Integer> wordsByName = new HashMap<>();
    public int[] pmHourCounts = new int[12];
    public int mediaCount;
}
