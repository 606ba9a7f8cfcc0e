package app.core

/**
 * Theme values of the debug event overlay: the app's themed context (ThemedContext, which the theme host's
 * resolveTheme gives).
 */
interface DebugEventOverlayThemeStore
