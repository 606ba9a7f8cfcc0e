package app.core

import android.content.Context

/** The colour that the context's theme gives attr (ThemeColors.resolveColor). */
fun resolveColorAttr(context: Context, attr: Int): Int = ThemeColors.resolveColor(context, attr, null, 0)
