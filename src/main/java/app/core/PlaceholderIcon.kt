package app.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * An icon that stands in for one still loading: a drawable resource. As a sheet tile's icon (SurveyQuestionBuilder 1:
 * an option without an icon beside options that have one) it has none of its own: an empty drawable keeps the icon
 * space, so that the titles line up.
 */
class PlaceholderIcon(private val drawableRes: Int) : SuspendFunction3 {
    /** Java's form of the default constructor (a value, the mask of the defaulted arguments, a marker): no icon. */
    constructor(value: Int, defaults: Int, marker: Any?) : this(0)

    suspend fun loadIcon(context: Context): Drawable? = icon(context)

    private fun icon(context: Context): Drawable? = if (drawableRes != 0) context.getDrawable(drawableRes) else ColorDrawable(0)

    /** As a tile's icon: (context, enabled, continuation). */
    override fun invoke(context: Any?, enabled: Any?, completion: Any?): Any? = icon(context as Context)
}
