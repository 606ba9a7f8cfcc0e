package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The pro badge's icon on a theme card (ThemeCardViewHolder): the tinted icon as the badge shows it.
 * No file shows any change made to it, so the drawable is shown as given (a guess).
 */
object BadgeIconDrawable {
    @JvmStatic
    fun fromDrawable(drawable: Drawable?, context: Context): Drawable? = drawable
}
