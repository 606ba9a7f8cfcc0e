package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap as toBitmapOfDrawable

/** This drawable drawn into a bitmap of its intrinsic size (androidx's toBitmap). */
fun Drawable.toBitmap(): Bitmap = toBitmapOfDrawable()

/** Tints this drawable with color (BitmapUtils2.applyTint). */
fun Drawable.applyTint(color: Int) = BitmapUtils2.applyTint(this, color)
