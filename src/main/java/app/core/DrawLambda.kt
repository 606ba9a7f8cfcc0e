package app.core

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import androidx.compose.ui.unit.constrain

/**
 * Draws an animation's composition at its current progress into a canvas (AppUtils2.renderModifier): scaled into
 * the canvas as the scaling says (a ContentScale; Fit when it is none), through the remembered drawable and matrix.
 * context and fontState are what the drawable's text layers would load fonts with; no layer here asks for them.
 */
class DrawLambda(
    private val bounds: Rect,
    private val matrix: Matrix,
    private val drawable: LottieDrawable,
    private val composition: LottieComposition,
    private val scaling: ImageScaling?,
    private val context: Context,
    private val progress: Fn0,
    private val fontState: VisibilityState,
) : (DrawScope) -> kotlin.Unit {

    override fun invoke(scope: DrawScope) {
        scope.drawIntoCanvas { canvas ->
            val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
            val contentScale = (scaling as? ContentScale) ?: ContentScale.Fit
            val scale = contentScale.computeScaleFactor(compositionSize, scope.size)
            matrix.reset()
            matrix.preScale(scale.scaleX, scale.scaleY)
            drawable.setComposition(composition)
            drawable.setProgress((progress.invoke() as Number).toFloat())
            drawable.setBounds(0, 0, bounds.width(), bounds.height())
            drawable.draw(canvas.nativeCanvas, matrix)
        }
    }
}

/** Lays an animation out at its composition's size (width by height pixels), within what its parent allows. */
class LottieSizeModifier(private val width: Int, private val height: Int) : androidx.compose.ui.layout.LayoutModifier {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        val placeable = measurable.measure(
            constraints.constrain(androidx.compose.ui.unit.Constraints.fixed(width, height)),
        )
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
