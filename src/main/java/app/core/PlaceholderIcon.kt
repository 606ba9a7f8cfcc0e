package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** An icon that stands in for one still loading: a drawable resource. */
class PlaceholderIcon(private val drawableRes: Int) {
    suspend fun loadIcon(context: Context): Drawable? = context.getDrawable(drawableRes)
}
