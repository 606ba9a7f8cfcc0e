package app.core;

/** The extra of a tree node that holds its handler (a HandlerHolder), which takes the node's translated text. */
public final class ActionKeys {
    public static final ExtraKey HANDLER = new ExtraKey("Handler");

    private ActionKeys() {
    }
}
