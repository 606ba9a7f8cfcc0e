package app.core

import android.animation.ValueAnimator
import dralalio.launcher.R
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView
import kotlin.Unit

/**
 * Variant 0 waits for the shader bitmaps of [view] and then starts its shader clock;
 * variants 1 and 2 build the laurel and the laurel reflection images.
 */
class LaurelAnimationTask(
    private val view: LaurelGoldShaderView,
    private val alpha: Int = 0,
    private val variant: Int = 0
) {
    /**
     * Any variant other than 1 or 2, including the default 0, takes the shader branch.
     */
    suspend fun run(): Any? = when (variant) {
        1 -> { // laurel image
            BitmapUtils2.renderToBitmap(view.context.getDrawable(R.drawable.overall_rating_laurel), alpha, 2)
        }
        2 -> { // laurel reflection image
            BitmapUtils2.renderToBitmap(view.context.getDrawable(R.drawable.overall_rating_laurel_reflection), alpha, 2)
        }
        else -> { // wait for the bitmaps, then drive the shader time
            // Suspends until the bitmaps are loaded, so the shader clock never starts before there
            // is an image to draw.
            LaurelGoldShaderView.loadShaderBitmaps(view)
            val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
            // One pass from 0 to 1 takes 600000 ms, or ten minutes.
            ofFloat.duration = 600000L
            ofFloat.addUpdateListener(ShaderUpdateListener(view))
            ofFloat.start()
            view.animator = ofFloat
            Unit
        }
    }
}
