package dralalio.launcher.themes

/**
 * The artist of a theme's wallpaper: the name shown, the page it links to (url, also link) and the
 * artist's signature that the theme card shows (none unless one is given).
 */
data class ArtistInformation @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val signature: app.core.ArtistSignature? = null,
) {
    @JvmField
    val link: String = url
}
