package app.core

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple
import java.util.Collections

/** Small helpers of the app's code. */
object SharedUtils {
    /** The map as a view that can't be changed. */
    @JvmStatic
    fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(map)

    /** Whether all four corners of the rectangle have the same radius. */
    @JvmStatic
    fun isSimpleRoundRect(roundRect: RoundRect): Boolean = roundRect.isSimple
}
