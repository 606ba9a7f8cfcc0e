package app.core;

/** Throws the IllegalArgumentException of a call whose argument breaks its rule. */
public final class ArgumentFailure {
    private ArgumentFailure() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
