package app.core

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

/**
 * An icon layer made of one rendered bitmap (a generated icon pack's tile, MarbleIconTile), as Kotlin callers name its
 * parts: the bitmap fills the bounds (not an adaptive layer) and is cut to [scope]'s shape. The tile stands alone, so
 * it has no layer index and needs no key of its own: neither changes the drawing.
 */
@Suppress("UNUSED_PARAMETER")
fun AdaptiveIconLayer(bitmap: BitmapImage, layerIndex: Int?, forceUniqueKey: Boolean, scope: IconCallback?): AdaptiveIconLayer =
    AdaptiveIconLayer(BitmapDrawable(null as Resources?, bitmap.bitmap), null, false, scope)
