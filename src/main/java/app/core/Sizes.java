package app.core;

public final class Sizes {
    private Sizes() {
    }

    /** A measured size in whole pixels, rounded to the nearest one. */
    public static int toPixels(float size) {
        return Math.round(size);
    }
}
