package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** One icon of an icon list, such as a row of the custom-icon dialog: the drawable it shows. */
class IconItem(@JvmField val icon: Drawable?) {
    /** The icon pack, drawable name and search key of an icon of a pack's icon list (the drawable is loaded later). */
    @JvmField
    var pack: IconPack? = null

    @JvmField
    var drawableName: String? = null

    @JvmField
    var key: String? = null

    constructor(pack: IconPack, drawableName: String, key: String) : this(null as Drawable?) {
        this.pack = pack
        this.drawableName = drawableName
        this.key = key
    }

    /** An icon made from a decoded image. */
    constructor(bitmap: Bitmap) : this(BitmapDrawable(null, bitmap))
}
