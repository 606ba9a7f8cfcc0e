package app.core

/**
 * Asks for the permission to draw the debug event overlay over other apps.
 */
interface DebugEventOverlayPermissionRequester
