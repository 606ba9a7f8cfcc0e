package app.core;

import kotlin.coroutines.Continuation;

/**
 * Updates the stored items (handed out by the app's container). addItem is a suspend function;
 * DispatchedContinuation is its continuation.
 */
public abstract class ItemUpdater {
    public abstract Object addItem(Object item, Continuation continuation);

    /**
     * Gives a stored widget new flags and writes them to its row (ThemeIconSuspendLambda's widget command). The
     * compiled call's two defaulted arguments (mask) are not read.
     */
    public static Object update(ItemUpdater updater, Object item, int flags, Object first, Object second,
                                Continuation continuation, int mask) {
        ClockTextParams widget = (ClockTextParams) item;
        widget.flags = flags;
        ItemStoreImpl store = (ItemStoreImpl) ((DependencyScope) Checks.container().registry.rootScope)
                .get(ClassRefs.of(ItemStore.class), null, null);
        store.updateFlags(widget);
        return kotlin.Unit.INSTANCE;
    }
}
