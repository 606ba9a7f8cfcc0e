package app.core

import coil3.Image
import coil3.request.ImageRequest

/** A request's placeholder that is always the same image (a wallpaper's colour while its file loads). */
class ConstantFactory(private val kind: Int, private val image: Image?) : (ImageRequest) -> Image? {
    override fun invoke(request: ImageRequest): Image? = image
}
