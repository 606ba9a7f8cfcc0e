package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** One icon of an icon list, such as a row of the custom-icon dialog: the drawable it shows. */
class IconItem(@JvmField val icon: Drawable?) {
    /** An icon made from a decoded image. */
    constructor(bitmap: Bitmap) : this(BitmapDrawable(null, bitmap))
}
