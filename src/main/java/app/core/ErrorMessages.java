package app.core;

/** Fails with the message made of the parts, in order (Kotlin's error()). */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void report(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }

    /** report under the name that ThemeEditorFragment calls it by. */
    public static void throwIllegalState(Object... parts) {
        report(parts);
    }
}
