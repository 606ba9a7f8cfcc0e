package app.core;

/** A listener for the state of the app's shortcuts, released from the search controller when its caller is cancelled (ActionCallback 13). */
public interface ShortcutState {
}
