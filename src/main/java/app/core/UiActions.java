package app.core;

/** Posting a screen builder to a screen host, as the compiled code calls it. */
public final class UiActions {
    private UiActions() {
    }

    /** Opens the screen that action builds over the host's current one. */
    public static void post(ActionDispatcher7 host, ActionFunction action) {
        ActionDispatcher7.submit(host, action);
    }
}
