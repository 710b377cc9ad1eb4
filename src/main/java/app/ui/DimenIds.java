package app.ui;

/**
 * Holds two fixed int constants named for page margin and page spacing.
 */
public final class DimenIds {
    public static final int pageMargin = 2131165198;
    public static final int pageSpacing = 2131165756;
}
