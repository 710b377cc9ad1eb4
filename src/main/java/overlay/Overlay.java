package overlay;

/** Where an overlay sits on the screen (BaseActivity keeps the two positions as constants). */
public final class Overlay {
    private Overlay() {
    }

    public enum Position {
        TOP,
        BOTTOM
    }
}
