package app.core

/**
 * A switch of the global settings page (CaseLambda 29+), given (holder, view, checked) as the radio
 * tile's action: kind 1 writes the checked state into the hide-status-bar preference.
 */
class SettingsToggleLambda(
    @JvmField val kind: Int,
    @JvmField val screen: LauncherPreferences,
    @JvmField val sheet: PlaygroundPage,
) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: Any?, view: Any?, checked: Any?): Any? {
        (screen.hideStatusBar as LegacyMigrationPref<Any?>).setValue(checked as Boolean)
        return Unit
    }
}
