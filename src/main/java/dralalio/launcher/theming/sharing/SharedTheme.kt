package dralalio.launcher.theming.sharing

import app.core.IconShape
import app.core.SharedTextColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A theme as a theme file carries it to another device: its icon pack, its font and its text
 * colour. What the file cannot carry (an outside wallpaper, a system font, an Icon Pack Studio
 * pack) fails the export with a ThemeSharingException.
 */
@Serializable
data class SharedTheme(
    val iconPack: IconPack,
    val font: Font,
    val textColor: SharedTextColor,
) {
    /** The icon pack: the system's icons, an Anycons pack by its id, or an installed pack by its package. */
    @Serializable
    sealed interface IconPack {
        val sizePercent: Int
        val shape: IconShape

        @Serializable
        @SerialName("system")
        data class System(override val sizePercent: Int, override val shape: IconShape) : IconPack

        @Serializable
        @SerialName("niagara")
        data class Niagara(val identifier: String, override val sizePercent: Int, override val shape: IconShape) : IconPack

        @Serializable
        @SerialName("external")
        data class External(val identifier: String, override val sizePercent: Int, override val shape: IconShape) : IconPack
    }

    /** The font: one of the app's fonts by its id ("default", "neo" or a remote font), or a font file of the theme's. */
    @Serializable
    sealed interface Font {
        @Serializable
        @SerialName("niagara")
        data class Niagara(val id: String) : Font

        @Serializable
        @SerialName("file")
        data class File(val fileName: String) : Font
    }
}
