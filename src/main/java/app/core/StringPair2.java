package app.core;

/**
 * Simple immutable pair of two strings.
 */
public final class StringPair2 {
    public final String first;

    public final String second;

    /**
     * Neither value is checked, so either string may be null.
     */
    public StringPair2(String first, String second) {
        this.first = first;

        this.second = second;
    }
}
