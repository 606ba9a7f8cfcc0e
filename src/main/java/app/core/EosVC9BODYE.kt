package app.core

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** An Android bitmap as Compose's ImageBitmap, under the name the compiled code gives it. */
fun EosVC9BODYE(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
