package app.core

import kotlin.coroutines.Continuation

/**
 * The theme repository as the no-themes screen asks it (NoThemesActivity's themes, resolved by
 * ThemesInitializer 5): load the themes, a Result of whether any is available (the screen closes when
 * true); decompiled callers pass their continuation.
 */
interface ThemeSource {
    fun load(continuation: Continuation<Any?>): Any?
}
