package app.core

/** The hue of an HSV colour under the short name that MarbleIconTile reads it by. */
val HsvColor.H: Double
    get() = hue
