package app.core

/**
 * The callback that marks glyphs in a text with spans as a text processor finds them (ConfigHolder is one):
 * applySpan is told of each glyph's range and says whether to go on; getSpanned gives what was collected.
 */
interface CursorSource {
    fun applySpan(sequence: CharSequence, start: Int, end: Int, glyph: GlyphInfo): Boolean

    fun getSpanned(): Any?
}
