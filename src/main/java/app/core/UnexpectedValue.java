package app.core;

/** The exception thrown when a value is not one of those a switch handles. */
public final class UnexpectedValue {
    private UnexpectedValue() {
    }

    public static IllegalStateException error(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }
}
