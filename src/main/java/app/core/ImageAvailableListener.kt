package app.core

import android.graphics.HardwareRenderer
import android.media.Image
import android.media.ImageReader
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The frame that a screenshot's renderer drew (ScreenshotListener.captureScreenshot): the first image
 * that arrives resumes the wait with it, and the renderer, no longer needed, is destroyed.
 */
class ImageAvailableListener(
    private val renderer: HardwareRenderer,
    private val continuation: CancellableContinuation<Image?>,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        reader.setOnImageAvailableListener(null, null)
        val image = reader.acquireLatestImage()
        renderer.destroy()
        if (continuation.isActive) continuation.resume(image) else image?.close()
    }
}
