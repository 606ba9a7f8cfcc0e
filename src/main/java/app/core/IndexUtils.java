package app.core;

/** The failure of an index that has counted past Integer.MAX_VALUE. */
public final class IndexUtils {
    private IndexUtils() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
