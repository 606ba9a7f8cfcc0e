package app.core

/**
 * An event shown on the debug event overlay, under its readable name.
 */
sealed interface DebugEvent {
    val humanName: String

    /** The overlay itself was switched on. */
    data object DebugEventOverlayEnabled : DebugEvent {
        override val humanName: String get() = "Debug event overlay enabled"
    }
}
