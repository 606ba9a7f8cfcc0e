package app.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

/** Turns a loaded icon into Compose's ImageBitmap at the drawable's own size (SuspendTask's icon block). */
object BitmapConverter {
    /** The compiled default form: [size] and [flag] are the defaulted arguments (the mask marks them), so the drawable's own size is used. */
    @JvmStatic
    fun toImageBitmap(resources: Resources, drawable: Drawable, size: Any?, flag: Boolean, mask: Int): ImageBitmap =
        drawable.toBitmap().asImageBitmap()
}
