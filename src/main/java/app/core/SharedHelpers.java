package app.core;

/** Messages shared by the collection helpers. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The message for an index outside 0..size, e.g. "index: 5, size: 3". */
    public static String formatIndexMessage(int index, String name, int size) {
        return name + ": " + index + ", size: " + size;
    }
}
