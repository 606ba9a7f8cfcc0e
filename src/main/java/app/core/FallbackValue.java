package app.core;

/** The value that ComponentFactory 20 hands out: one shared instance with no state. */
public final class FallbackValue {
    public static final FallbackValue INSTANCE = new FallbackValue();

    private FallbackValue() {
    }
}
