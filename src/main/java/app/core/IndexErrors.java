package app.core;

/** An index outside its bounds. */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
