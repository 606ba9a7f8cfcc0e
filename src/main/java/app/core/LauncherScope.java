package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of the home screen; work launched in it ends when the screen goes away. */
public interface LauncherScope extends CoroutineScope {
}
