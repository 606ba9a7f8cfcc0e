package app.core

/**
 * The three colours (ARGB) that a generated icon pack draws an icon with: the stroke, the
 * background and the fill.
 */
class IconColors(val stroke: Int, val background: Int, val fill: Int) {
    /** A badge's two colours (IconLoadCoroutine): the foreground as stroke and fill, and the background. */
    constructor(foreground: Int, background: Int) : this(foreground, background, foreground)
}
