package app.core;

/** Failing require/check helpers under an unrenamed name. */
public final class Arso8HyePjyX5DA6IxsHWFn {

    private Arso8HyePjyX5DA6IxsHWFn() {
    }

    /** require: throws an IllegalArgumentException. */
    public static void esAPNwraGX1I1atsqoEm8(String message) {
        throw new IllegalArgumentException(message);
    }

    /** check: throws an IllegalStateException. */
    public static void HlB1DrdqgrS(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }
}
