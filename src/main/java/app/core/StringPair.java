/*
 * Holds an immutable key and value string pair, plus a shared DEFAULT Priority built from 7.
 */
package app.core;

public final class StringPair {
    public static final Priority DEFAULT = new Priority(7);

    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
