package app.core;

/** Marks code that a preceding throwing call never lets run. */
public final class Unreachable {

    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException("Unreachable code was reached.");
    }

    public static void hit() {
        fail();
    }
}
