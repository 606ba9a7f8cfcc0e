package app.core

import android.graphics.HardwareRenderer
import android.media.ImageReader

/** A cancelled wait for a screenshot's frame lets go of its renderer and image reader. */
class ReaderReleaseHandler(
    private val renderer: HardwareRenderer,
    private val reader: ImageReader,
) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        renderer.destroy()
        reader.close()
    }
}
