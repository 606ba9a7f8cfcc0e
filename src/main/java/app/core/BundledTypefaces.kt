package app.core

import android.content.Context
import android.graphics.Typeface
import dralalio.launcher.R

/**
 * The typefaces of the fonts that come with the app, for the font manager: the app's default font
 * (work sans medium, font type 2). withCache is what the manager makes it with (false).
 */
class BundledTypefaces(@JvmField val context: Context, private val withCache: Boolean) {
    fun defaultTypeface(): Typeface = TypefaceFactory.loadFont(context, R.font.work_sans_medium)
}
