package app.core;

public final class Sizes {
    /** How deeply derived state calculations nest, as DispatchTask 0 reads it when it records a read. */
    public int total;

    private Sizes() {
    }

    /** A measured size in whole pixels, rounded to the nearest one. */
    public static int toPixels(float size) {
        return Math.round(size);
    }
}
