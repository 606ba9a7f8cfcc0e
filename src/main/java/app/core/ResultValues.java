package app.core;

/** The value of a boxed Kotlin result, or null when it failed. */
public final class ResultValues {
    private ResultValues() {
    }

    public static Object valueOrNull(Object result) {
        return Results.exceptionOrNull(result) != null ? null : result;
    }

    public static Object getOrNull(Object result) {
        return valueOrNull(result);
    }
}
