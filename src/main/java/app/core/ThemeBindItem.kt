package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.themes.ThemeSettings
import dralalio.launcher.theming.ColorPalette

/**
 * One theme of the themes list, as ThemeItemsLoader makes it for each predefined theme and the theme
 * previews bind it: its place in the catalogue, name and subtitle, the wallpaper preview with its
 * artist, the theme's font (typeface) and settings (data: its light or dark mode), the theme colour,
 * whether the glance text is forced dark, the palette and the context themed with it, the preview's
 * colours and background, the icon pack preview (none when the pack could not be read), the glance
 * tint, the font source (pro or default), flags and the theme's id.
 */
class ThemeBindItem(
    @JvmField val position: Int,
    @JvmField val name: String?,
    @JvmField val preview: ApplicablePreviewWallpaper,
    @JvmField val subtitle: CharSequence?,
    @JvmField val typeface: Any?,
    @JvmField val settings: ThemeSettings,
    @JvmField val color: Int,
    @JvmField val forceDarkText: Boolean,
    @JvmField val palette: ColorPalette,
    @JvmField val themedContext: Context,
    @JvmField val colors: FgBgColors,
    @JvmField val background: Drawable,
    @JvmField val packPreview: Any?,
    @JvmField val glanceTint: TileTheme,
    @JvmField val fontSettings: Any?,
    @JvmField val flags: Int,
    @JvmField val id: String?,
) : Prioritized {

    /** The theme's settings under the name the preview adapter reads them by. */
    @JvmField
    val data: ThemeSettings = settings

    /** The wallpaper's artist (the signature click shows them). */
    @JvmField
    val artistInformation: ArtistInformation? = preview.artistInformation

    val artistInfo: ArtistInformation? get() = artistInformation

    /** What holds the theme back (a ThemeRestriction; none for the catalogue's): the themes screen sets it. */
    @JvmField
    var restriction: Any? = null

    /** The at a glance style that the theme's preview draws: its definition's, which the loader sets. */
    @JvmField
    var glanceStyleId: Any? = null

    /** Themes keep the catalogue's order. */
    override fun compareTo(other: Any?): Int = position.compareTo((other as ThemeBindItem).position)

    override fun isSameItem(other: Any?): Boolean = other is ThemeBindItem && other.id == id

    override fun contentsAreTheSame(other: Any?): Boolean = other === this
}
