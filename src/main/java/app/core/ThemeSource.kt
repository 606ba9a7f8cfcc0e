package app.core

import kotlin.coroutines.Continuation

/**
 * The themes catalogue as the no-themes screen asks it (NoThemesActivity's themesLazy; its load runs
 * in LauncherActionCoroutine3 23): load tells whether themes are at hand (true: the screen closes),
 * or fails with a ThemeRepositoryException. It is called with the caller's continuation and gives
 * the outcome (a kotlin Result) or COROUTINE_SUSPENDED, as compiled suspend calls do.
 */
interface ThemeSource {
    fun load(continuation: Continuation<Any?>): Any?
}
