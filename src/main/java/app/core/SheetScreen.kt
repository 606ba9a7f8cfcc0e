package app.core

import kotlin.Unit
import kotlinx.coroutines.CompletableDeferred

/**
 * A binding shown as a sheet, which slides out once it is released; ScreenTracker waits for the
 * slide to end (awaitExit) before it binds the next screen.
 */
abstract class SheetScreen(referent: TrackedScreen) : LauncherScreen(referent) {

    private val exited = CompletableDeferred<Unit>()

    /** Called by the sheet when its exit has ended. */
    protected fun exitFinished() {
        exited.complete(Unit)
    }

    suspend fun awaitExit() {
        exited.await()
    }
}
