package app.ui;

/**
 * This constant is inlined into its callers, so changing it requires recompiling each class that
 * reads primaryColor.
 */
public final class ColorIds {
    public static final int primaryColor = 2132017460;
}
