package app.core;

/** What a value provider gives for a kind it does not know (IndexedValueProvider's default): a marker that is no value. */
public final class FallbackValues {
    public static final Object DEFAULT = new Object();

    private FallbackValues() {
    }
}
