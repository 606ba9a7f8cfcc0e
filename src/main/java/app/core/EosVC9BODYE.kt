package app.core

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

/** An Android bitmap as Compose's ImageBitmap, under the name the compiled code gives it (a BitmapImage, which the paywall's painter reads). */
fun EosVC9BODYE(bitmap: Bitmap): ImageBitmap = BitmapImage(bitmap)
