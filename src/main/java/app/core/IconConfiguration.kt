package app.core

/** The icon configuration a theme is set up with (shape and pack, as the settings hold them). */
data class IconConfiguration(@JvmField val shape: Any?, @JvmField val iconPack: Any?)
