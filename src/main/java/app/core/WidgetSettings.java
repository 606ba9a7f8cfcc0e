package app.core;

/**
 * The widget settings that the container hands out under this type; the home features screen takes them, and its
 * "Move home widget" row launches its step in them (ToggleMediaAction): a coroutine scope.
 */
public interface WidgetSettings extends kotlinx.coroutines.CoroutineScope {
}
