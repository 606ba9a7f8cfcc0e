/*
 * Loads icon drawables with coroutines. loadThemedDrawable tints a resource drawable with the
 * theme's thin primary colour over white. loadIcon takes one of two paths: it fetches an installed
 * app's icon from the PackageManager on the IO dispatcher, or it parses a pack name and renders it
 * through iconSource. Only pack icons are then badged with the configuration read from settings at
 * construction.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.res.getColorOrThrow
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

class ThemeIconLoader(
    settingsController: LauncherSettings,
    context: Context,
    val scope: UserProfileService,
    private val iconSource: DialogHost,
) {
    val dispatchers = settingsController.getBadging()
    val packageManager = context.packageManager

    fun createIconFlow(i: Int) = DialogIcon(this, i)

    suspend fun loadThemedDrawable(context: Context, i: Int): ScaledIconDrawable {
        // The styled-attribute array must be recycled, so the finally block releases it even when
        // getColorOrThrow throws for a missing colour.
        val typedArray = context.obtainStyledAttributes(intArrayOf(R.attr.primaryColorThinAgainstWhite))
        val value =
            try {
                val color = typedArray.getColorOrThrow(0)
                val white = context.getColor(R.color.white)
                val bg = FgBgColors(color, white)
                ScaledIconDrawable(context.getDrawable(i), bg)
            } finally {
                typedArray.recycle()
            }
        return withContext(Dispatchers.Default) {
            value
        }
    }

    suspend fun loadIcon(context: Context, packageName: String): Drawable? {
        // Names without the "~nld." prefix are treated as installed package names; prefixed names
        // are parsed as packs.
        val isGlyphPack = !packageName.startsWith("~nld.")
        val baseDrawable =
            if (isGlyphPack) {
                try {
                    withContext(Dispatchers.IO) {
                        packageManager.getApplicationIcon(packageName)
                    }
                } catch (_: PackageManager.NameNotFoundException) {
                    // An uninstalled package gives null instead of an error.
                    return null
                }
            } else {
                val pack =
                    try {
                        PackParser.parsePack(packageName)
                    } catch (_: SerializationException) {
                        // A pack string that fails to deserialize also gives null.
                        null
                    } ?: return null
                iconSource.loadDrawable(context, pack)
            }
        return withContext(Dispatchers.Default) {
            // Stops before badging if the coroutine was cancelled while loading.
            ensureActive()
            if (isGlyphPack) baseDrawable else dispatchers.applyBadge(baseDrawable)
        }
    }
}

/**
 * The icon configuration that a LauncherSettings renders and badges icons with (ThemeIconLoader badges generated packs'
 * icons with it). ReinitStateMachine is the only kind of LauncherSettings, and it holds that configuration.
 */
fun LauncherSettings.getBadging(): IconBadging = (this as ReinitStateMachine).iconConfig
