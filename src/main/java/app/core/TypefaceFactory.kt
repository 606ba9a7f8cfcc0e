package app.core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Makes typefaces of the fonts that come with the app. */
object TypefaceFactory {
    /** The font resource as a typeface; a resource that is not a font fails. */
    fun loadFont(context: Context, fontResId: Int): Typeface =
        checkNotNull(ResourcesCompat.getFont(context, fontResId)) { "Font resource $fontResId is not a font" }
}
