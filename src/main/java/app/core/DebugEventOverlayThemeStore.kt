package app.core

/**
 * Theme values of the debug event overlay.
 */
class DebugEventOverlayThemeStore
