package app.core;

/** Ends a branch that a complete switch never reaches: the value matched no case. */
public final class NeverAction {
    private NeverAction() {
    }

    public static void halt(Object value) {
        throw new IllegalStateException("No branch matched the value " + value);
    }
}
