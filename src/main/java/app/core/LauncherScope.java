package app.core;

/**
 * The coroutine scope of the home screen; work launched in it ends when the screen goes away. The
 * calendar line's controller takes it as its TaskScope (HomeWidgetController), one scope under two names.
 */
public interface LauncherScope extends CoroutineScope, TaskScope {
}
