/*
 * Turns an icon pack spec into an IconPackConfig in three steps: choose the pack by the spec's
 * variant, check the size percentage, then map the shape. Each rejected input comes back as a
 * Result.failure wrapping ThemeStoringException.Error rather than being thrown. Only the External
 * variant consults the repository.
 */
package app.core

import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException as ThemeStoringException

class IconPackResolver(private val repository: IconPackRepository) {

    @JvmName("resolve")
    suspend fun resolve(iconPack: IconPackSpec): Result<IconPackConfig> {
        val pack = when (iconPack) {
            is SharedTheme.IconPack.System -> SystemIconPack
            is SharedTheme.IconPack.Niagara -> {
                val id = iconPack.identifier
                // The return inside getOrElse exits resolve itself, so a bad identifier stops
                // before the size check runs.
                ValidPackageName.parsePackage(id).getOrElse {
                    return Result.failure(ThemeStoringException.Error("Invalid Anycons pack identifier", it as Exception))
                }
            }
            is SharedTheme.IconPack.External -> repository.loadPack(iconPack.identifier)
        }
        val sizePercent = iconPack.sizePercent
        // The range is inclusive: 70 and 150 pass, 69 or 151 fail.
        if (sizePercent !in sizeRange) {
            return Result.failure(ThemeStoringException.Error("Icon size percentage $sizePercent is out of valid range $sizeRange", null))
        }
        // Exhaustive over the three shapes, so a new IconShape value forces an update here.
        val shape = when (iconPack.shape) {
            IconShape.CIRCLE -> IconCallback.CIRCLE
            IconShape.SQUIRCLE -> IconCallback.SQUIRCLE
            IconShape.ROUNDED_SQUARE -> IconCallback.ROUNDED_SQUARE
        }
        return Result.success(IconPackConfig(pack, sizePercent, shape))
    }

    companion object {
        private val sizeRange = 70..150

        /** The pack of that name as LauncherWorker reads it: no pack is loaded by name alone here (the icons part loads packs by spec). */
        @JvmStatic
        fun resolve(packName: String): IconPack? = null
    }
}
