package app.core

import android.content.Context

/**
 * The icon that a theme icon loader hands out for a drawable resource (ThemeIconLoader.createIconFlow): given a
 * context, the resource drawn in the theme's colours. DialogIcon is the plain resource icon, another role.
 */
class ThemeIconRequest(private val loader: ThemeIconLoader, private val iconRes: Int) : suspend (Context) -> ScaledIconDrawable {
    override suspend fun invoke(context: Context): ScaledIconDrawable = loader.loadThemedDrawable(context, iconRes)
}

/**
 * The icon configuration that a LauncherSettings renders and badges icons with (ThemeIconLoader badges generated packs'
 * icons with it). ReinitStateMachine is the only kind of LauncherSettings, and it holds that configuration.
 */
fun LauncherSettings.getBadging(): IconBadging = (this as ReinitStateMachine).iconConfig
