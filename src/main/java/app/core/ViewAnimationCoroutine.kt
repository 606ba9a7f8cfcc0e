/*
 * Suspending extensions that order view and buffer updates so each step finishes before the next:
 * buffer copies run on the holder's dispatcher, preview loading is awaited within a coroutine
 * scope, and the billing panel slides in before its label appears after a pause.
 */
package app.core

import android.view.View
import java.nio.ByteBuffer
import kotlin.Unit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun BufferRenderer.animateBuffer(width: Int, bitmap: ByteBuffer) {
    withContext(holder.dispatcher) { holder.copyFrom(bitmap, width) }
    finishAnimation(width)
}

suspend fun PageNavigator.animatePreview(index: Int, preview: PreviewSearchCoroutine) {
    val loader = loader
    val target = target
    val onLoaded: suspend () -> Unit = { showPreview(preview) }
    coroutineScope { loader.load(index, onLoaded, target) }
}

suspend fun ServicesPage.loadEntries(entries: List<*>, position: Int) {
    recommendedServices.applySafely(entries) { scrollToEntry(position) }
}

suspend fun SlidingPanel.animateBilling() {
    val container = listener
    val button = view
    val text = panel
    val subtitle = textView

    subtitle?.elevation = 0f
    // Place the panel just below the anchor view before sliding it in
    text.run { y = button.height.toFloat(); visibility = View.VISIBLE }

    // The offset is negative when the panel is taller than the anchor; for example, heights 120
    // and 80 report 40.
    container.onHeightChanged(button.height - text.height)
    container.animateIn()

    delay(400.milliseconds)
    if (subtitle != null) {
        label = subtitle
        showLabel(subtitle)
    }
}
