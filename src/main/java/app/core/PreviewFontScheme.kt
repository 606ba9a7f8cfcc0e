package app.core

import android.graphics.Typeface

/**
 * The theme previews' font scheme (ThemePreviewAdapter.fontScheme, read by ThemeCardViewHolder): the
 * base typeface and, for a theme's font source (ThemeBindItem.fontSettings), the font the preview
 * draws with. No file shows how a source changes the font, so every source resolves to the base
 * typeface at scale 1 (a guess).
 */
class PreviewFontScheme(@JvmField val baseFont: Typeface) {
    fun resolve(fontSource: Any?): Result<PreviewFont> = Result.success(PreviewFont(baseFont, 1f, 1f))
}

/** A resolved preview font: its typeface and the text scales of the list and of the scrollbar. */
class PreviewFont(
    private val typeface: Typeface,
    private val textScale: Float,
    private val scrollbarTextScale: Float,
) {
    fun typeface(): Typeface = typeface
    fun textScale(): Float = textScale
    fun scrollbarTextScale(): Float = scrollbarTextScale
}
