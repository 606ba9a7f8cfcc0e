package dralalio.launcher.themes

/** The artist of a theme's wallpaper: the name shown and the page it links to (url, also link). */
data class ArtistInformation(
    @JvmField val name: String,
    @JvmField val url: String,
) {
    @JvmField
    val link: String = url
}
