package app.core

import android.content.Context
import coil3.Extras
import coil3.Image
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.size.SizeResolver
import coil3.target.Target

/**
 * An image request as its callers fill it in, field by field (what to load, its cache keys, where the
 * image goes, its size, its placeholder, whether hardware bitmaps may hold it, the caller's [options], which go
 * with the request as its extra [OPTIONS]); [build] makes coil's
 * ImageRequest from it, which ImageLoaders executes.
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var memoryCacheKey: String? = null
    var diskCacheKey: String? = null
    var target: Target? = null
    var sizeResolver: SizeResolver? = null
    var placeholderFactory: ((ImageRequest) -> Image?)? = null
    var allowHardware: Boolean = true
    var options: RequestOptions? = null

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(data)
            .memoryCacheKey(memoryCacheKey)
            .diskCacheKey(diskCacheKey)
            .allowHardware(allowHardware)
        target?.let { builder.target(it) }
        sizeResolver?.let { builder.size(it) }
        placeholderFactory?.let { builder.placeholder(it) }
        options?.let { builder.extras[OPTIONS] = it }
        return builder.build()
    }

    companion object {
        /** The key that a request's [options] stand under in its extras. */
        @JvmField
        val OPTIONS = Extras.Key<RequestOptions?>(null)
    }
}
