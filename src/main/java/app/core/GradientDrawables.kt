package app.core

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** Linear gradients of one colour whose alpha changes along the gradient. */
object GradientDrawables {
    /**
     * A gradient of color from startAlpha to endAlpha (0 to 1) towards angle degrees (0 points
     * right, 90 up; rounded to the nearest multiple of 45).
     */
    fun create(color: Int, angle: Float, startAlpha: Float, endAlpha: Float): GradientDrawable =
        GradientDrawable(
            orientationOf(angle),
            intArrayOf(withAlpha(color, startAlpha), withAlpha(color, endAlpha)),
        )

    /** create under the name that the first-start screen uses. */
    fun fadingGradient(color: Int, angle: Float, startAlpha: Float, endAlpha: Float): GradientDrawable =
        create(color, angle, startAlpha, endAlpha)

    private fun withAlpha(color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    private fun orientationOf(angle: Float): GradientDrawable.Orientation =
        when (Math.floorMod((angle / 45f).roundToInt(), 8)) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            1 -> GradientDrawable.Orientation.BL_TR
            2 -> GradientDrawable.Orientation.BOTTOM_TOP
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.RIGHT_LEFT
            5 -> GradientDrawable.Orientation.TR_BL
            6 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.TL_BR
        }
}
