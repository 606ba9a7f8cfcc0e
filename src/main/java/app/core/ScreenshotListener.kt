/*
 * Handles two unrelated jobs with one class, and its three Any fields change meaning depending on
 * the constructor. The audio constructor registers a stream-event callback, which release later
 * undoes. The activity constructor toggles an overlay view, and captureScreenshot expects an
 * instance built that way. captureScreenshot draws a view into a RenderNode and renders it into an
 * ImageReader. It then copies the frame into a Bitmap off the main thread and saves it as a PNG.
 */
package app.core

import android.Manifest
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.media.AudioTrack
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ScreenshotListener {

    /**
     * Each companion method casts this back to the type it needs, so an instance from the other
     * constructor fails with a ClassCastException.
     */
    val host: Any
    val handler: Any
    val callback: Any

    constructor(host: AudioPlaybackHolder) {
        this.host = host
        this.handler = Constants.readPaywallVariant(null)
        this.callback = StreamEventCallbackImpl(this)
        // release passes this same callback object to unregister, so the field must keep this
        // instance.
        host.track.registerStreamEventCallback(
            HandlerExecutor(0, handler),
            callback as AudioTrack.StreamEventCallback
        )
    }

    // Toggles the screenshot overlay: removes it if it is shown, otherwise inflates and wires it up.
    constructor(activity: HomeActivity, cr: PermissionDelegate, fragment: ShapeFragment) {
        this.handler = cr
        this.callback = fragment
        this.host = activity

        val holder = SettingsState()
        val root = activity.rootView2
        var existingView = root.findViewById<View>(R.id.screenshot_listener)
        holder.view = existingView

        // A view that is already present means the overlay is showing, so this call removes it
        // instead of adding a second copy.
        if (existingView != null) {
            root.removeView(existingView)
        } else {
            val inflated = activity.layoutInflater.inflate(R.layout.home_view_screenshot_listener, root, false)
            holder.view = inflated
            root.addView(inflated)

            // The long-click and click listeners share this holder.
            val longClickHolder = SettingsState()
            (holder.view as View).setOnLongClickListener(
                LongClickHandler(activity, longClickHolder, holder, 0)
            )
            (holder.view as View).setOnClickListener(
                ClickListenerImpl(longClickHolder, activity, holder, this, 1)
            )
        }
    }

    companion object {
        /**
         * Only valid for audio-constructed instances; it unregisters the callback and then clears
         * all pending messages on the handler.
         */
        @JvmStatic
        fun release(listener: ScreenshotListener) {
            val holder = listener.host as AudioPlaybackHolder
            holder.track.unregisterStreamEventCallback(listener.callback as StreamEventCallbackImpl)
            (listener.handler as Handler).removeCallbacksAndMessages(null)
        }

        @JvmStatic
        suspend fun captureScreenshot(listener: ScreenshotListener, view: ViewGroup) {
            // If the storage permission is denied, the capture returns without any log.
            if (!FeatureFlags.skipPermissionCheck) {
                val cr = listener.handler as PermissionDelegate
                if (!(cr as PermissionManager).checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return
            }

            val width = view.width
            val height = view.height

            val renderNode = RenderNode("screenshot")
            renderNode.setPosition(0, 0, width, height)
            val canvas = renderNode.beginRecording(width, height)
            try {
                view.draw(canvas)
            } finally {
                // endRecording runs even if draw throws, so the node never stays in the recording
                // state.
                renderNode.endRecording()
            }

            // A single-image buffer is enough because only one frame is rendered.
            val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            val renderer = HardwareRenderer()
            renderer.setSurface(imageReader.surface)
            renderer.setContentRoot(renderNode)
            renderer.createRenderRequest().syncAndDraw()

            // Waits until the rendered frame arrives in the ImageReader.
            val image = suspendCancellableCoroutine<Image?> { continuation ->
                imageReader.setOnImageAvailableListener(
                    ImageAvailableListener(renderer, continuation),
                    null
                )
                continuation.invokeOnCancellation(ReaderReleaseHandler(renderer, imageReader))
            }
            // A missing or planeless image is logged and the reader is closed, so nothing is
            // saved.
            if (image == null || image.planes.isEmpty()) {
                Log2.logger.warn("Failed to acquire image from ImageReader")
                image?.close()
                imageReader.close()
                return
            }

            val plane = image.planes[0]
            val buffer = plane.buffer
            val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)

            // The image and reader are closed only after this copy from the first plane returns.
            withContext(Dispatchers.Default, PreviewTaskLambda(plane, image, buffer, bitmap, null, 2) as suspend CoroutineScope.() -> Any?)

            image.close()
            imageReader.close()

            // Two captures within the same second get the same file name.
            val timestamp = DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance())
            val filename = "Screenshot_$timestamp.png"
            val activity = listener.host as HomeActivity
            val bitmapString = BitmapWriter(bitmap, null, 0)
            withContext(
                Dispatchers.Default,
                SaveFileTask(activity, filename, MediaCollection.PICTURES, null, "image/png", bitmapString, null, 3)
            )

            // The bitmap is recycled after the save task returns, so the writer never reads freed
            // pixels.
            bitmap.recycle()
        }
    }
}
