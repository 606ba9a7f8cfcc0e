package app.core

import android.text.Spannable

/** A glyph that a text processor found in a text; flag bit 4 marks one that is drawn by the system as it is. */
class GlyphInfo(@JvmField val flags: Int)

/** The span that marks one found glyph's range in a text. */
class GlyphSpan(@JvmField val glyph: GlyphInfo)

/** The spannable text that the found glyphs' spans are set on (ConfigHolder's applySpan). */
class SpanCollector(@JvmField val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
