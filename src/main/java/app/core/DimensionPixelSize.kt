package app.core

import android.content.Context

/** The size of the dimension resource resId in whole pixels (CoordinateUtil.dimenSize), as a text size takes it. */
fun dimensionPixelSize(context: Context, resId: Int): Float = CoordinateUtil.dimenSize(context, resId).toFloat()
