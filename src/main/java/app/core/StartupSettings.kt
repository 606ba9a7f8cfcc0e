package app.core

/** Whether the start-up flow is enabled. */
fun interface StartupSettings {
    fun isEnabled(): Boolean
}
