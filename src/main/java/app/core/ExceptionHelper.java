package app.core;

/** Throws the exceptions of Kotlin's require and check helpers. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
