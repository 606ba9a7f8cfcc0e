package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import kotlin.coroutines.Continuation

/**
 * A short text drawn as a square icon (the usage breaker's notification shows the minutes spent as its small icon; run
 * off the main thread): the text in white, centred, in the given typeface, as large as fits the icon's size. Its
 * companion formats the labels of the widget picker's entries.
 */
class LabelFormatter(
    private val text: String,
    private val typeface: Typeface?,
    private val size: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<kotlin.Unit>?,
) : Function2<Any?, Any?, Any?> {

    /** Draws the icon; run as a block of a coroutine (scope, continuation), it needs no suspension. */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = this@LabelFormatter.typeface
            textSize = size.toFloat()
        }
        // A text wider than the icon is scaled down to its width, e.g. 3 digits at size 48.
        val width = paint.measureText(text)
        if (width > size) {
            paint.textSize = size * size / width
        }
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(text, size / 2f, baseline, paint)
        return bitmap
    }

    companion object {
        /** A widget's label as the picker lists it: without the spaces and line breaks around it (a guess). */
        @JvmStatic
        fun format(label: String): String = label.trim()
    }
}
