package app.core;

/**
 * The widget settings that the container hands out under this type; the home features screen takes them, and its
 * "move home widget" row launches its coroutine in them (ToggleMediaAction): a coroutine scope.
 */
public interface WidgetSettings extends kotlinx.coroutines.CoroutineScope {
}
