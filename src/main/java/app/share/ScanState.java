package app.share;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable holder with public mutable fields. No field starts null, though labels starts with
 * null elements.
 */
public class ScanState implements Serializable {
    public int[] days = new int[7];
    public int depth;
    public int[] endTimes = new int[12];
    public HashMap<String, Integer> firstIndexes = new HashMap<>();
    public int height;
    public int[] levels = new int[12];
    public String[] labels = new String[2];
    public Set<String> names = new HashSet<>();
    public int[] pairs = new int[24];
    public HashMap<String, Integer> secondIndexes = new HashMap<>();
    public HashMap<String, Integer> counts = new HashMap<>();
    public int[] startTimes = new int[12];
    public int width;
}
