package app.core

import android.content.Context

/** The size of the dimension resource resId in whole pixels (CoordinateUtil.dimenSize). */
fun dimensionPixelSize(context: Context, resId: Int): Int = CoordinateUtil.dimenSize(context, resId)
