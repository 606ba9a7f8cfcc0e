package app.core;

/** Packed colour longs as Compose keeps them. */
public final class ColorValues {
    /** Compose's Color.Unspecified (no colour: the unspecified colour space, id 16). */
    public static final long Unspecified = 16L;

    private ColorValues() {
    }
}
