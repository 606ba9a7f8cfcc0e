package app.core;

import kotlin.coroutines.Continuation;

/**
 * Updates the stored items (handed out by the app's container). addItem is a suspend function;
 * DispatchedContinuation is its continuation.
 */
public abstract class ItemUpdater {
    public abstract Object addItem(Object item, Continuation continuation);
}
