package app.ui;

/**
 * Holds four fixed int constants, one for each label, with no computed values.
 */
public final class StringIds {
    public static final int labelTitle = 2131886082;
    public static final int labelSubtitle = 2131886089;
    public static final int labelHint = 2131886093;
    public static final int labelAction = 2131886094;
}
