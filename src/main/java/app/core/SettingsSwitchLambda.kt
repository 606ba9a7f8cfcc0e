package app.core

/**
 * A switch of the global settings page (CaseLambda 29+), given (holder, view, checked) as the radio
 * tile's action: it writes the checked state into its preference (1 hide favorites labels, 2 tint
 * the wallpaper outside the favorites). Kind 0 is the hide-scrollbar switch, whose setting
 * LauncherPreferences does not hold yet: it writes nothing until then.
 */
class SettingsSwitchLambda(@JvmField val screen: LauncherPreferences, @JvmField val kind: Int) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: Any?, view: Any?, checked: Any?): Any? {
        val pref = when (kind) {
            1 -> screen.hideFavoritesLabels
            2 -> screen.dimWallpaperOutsideFavorites
            else -> null
        }
        (pref as LegacyMigrationPref<Any?>?)?.setValue(checked as Boolean)
        return Unit
    }
}
