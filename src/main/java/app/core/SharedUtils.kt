package app.core

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/** Small helpers of the app's code. */
object SharedUtils {
    /** Whether all four corners of the rectangle have the same radius. */
    @JvmStatic
    fun isSimpleRoundRect(roundRect: RoundRect): Boolean = roundRect.isSimple
}
