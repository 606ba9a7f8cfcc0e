package app.core

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/** Small helpers of the app's code. */
object SharedUtils {
    /** Whether all four corners of the rectangle have the same radius. */
    @JvmStatic
    fun isSimpleRoundRect(roundRect: RoundRect): Boolean = roundRect.isSimple

    /** The platform's Trace.asyncTraceEnd, looked up once where it is not public (before API 29). */
    @JvmField
    var asyncTraceEndMethod: java.lang.reflect.Method? = null

    /** Trace.TRACE_TAG_APP. */
    @JvmField
    val traceTagApp: Long = 1L shl 12

    /** A trace section's name as the platform takes it: at most 127 characters. */
    @JvmStatic
    fun truncateTraceLabel(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    /** A failure to end a trace section through reflection: logged, not thrown. */
    @JvmStatic
    fun handleTraceException(exception: Exception) {
        android.util.Log.w("SharedUtils", "Unable to end the trace section", exception)
    }

    /**
     * Where the query's code points (CodePoint) match inside text with at most tolerance edits: FuzzyMatcher's match
     * from each place of text, the first with the fewest edits, as the rank and where it starts; null when each needs
     * more edits.
     */
    @JvmStatic
    fun fuzzyMatch(codePoints: java.util.ArrayList<*>?, text: String, tolerance: Int): SortValue? {
        val query = codePoints ?: return null
        val target = text.codePoints().toArray().map { CodePoint(it) }
        return target.indices.mapNotNull { FuzzyMatcher.match(query, target, it, tolerance) }
            .minByOrNull { it.errors }?.let { SortValue(it.errors, it.start) }
    }
}
