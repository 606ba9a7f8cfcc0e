package app.core

/** A font file of the user's that a theme export hands on, with whether it is used in hybrid mode. */
data class FontExportPair(val spec: SystemFontSpec, val flag: Boolean)
