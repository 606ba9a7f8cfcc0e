package app.core

/**
 * The three colours (ARGB) that a generated icon pack draws an icon with: the stroke, the
 * background and the fill.
 */
class IconColors(val stroke: Int, val background: Int, val fill: Int)
