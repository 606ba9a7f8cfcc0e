package app.core

/** A shared theme's icon pack as it applies here: the pack, the icon size in percent and the icon shape. */
class IconPackConfig(val pack: Any, val sizePercent: Int, val shape: IconCallback)
