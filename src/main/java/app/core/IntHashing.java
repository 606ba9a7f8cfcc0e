package app.core;

/** The hash code of an int, as Integer.hashCode gives it. */
public final class IntHashing {
    private IntHashing() {
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }
}
