package app.core

/**
 * Gives the debug event overlay its theme.
 */
interface DebugEventOverlayThemeTarget {
    fun resolveTheme(): DebugEventOverlayThemeStore
}
