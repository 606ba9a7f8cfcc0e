package app.core;

/**
 * The service that starts activities for a result and hands the results back (the DI container's
 * type of ActivityResultDispatcher; its callers reach the dispatcher's members through it).
 */
public interface ActivityLauncher {
    /** Opens the settings of the item that key names (a bubble's folder); no file shows which screen, so none opens. */
    default void openItemSettings(kotlin.jvm.functions.Function0<?> key) {
    }
}
