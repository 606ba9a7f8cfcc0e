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
     * Where the query's code points (CodePoint) match inside text with at most tolerance edits (letters
     * changed, added or left out; case ignored): the edits as the rank and where the best match starts, or
     * null when it needs more edits.
     */
    @JvmStatic
    fun fuzzyMatch(codePoints: java.util.ArrayList<*>?, text: String, tolerance: Int): SortValue? {
        val query = codePoints?.map { Character.toLowerCase((it as CodePoint).value) } ?: return null
        if (query.isEmpty()) return null
        val target = text.codePoints().map { Character.toLowerCase(it) }.toArray()
        val m = query.size
        var previous = IntArray(m + 1) { it }
        var bestEdits = previous[m]
        var bestEnd = 0
        for (j in 1..target.size) {
            val current = IntArray(m + 1)
            for (i in 1..m) {
                val substitution = previous[i - 1] + if (query[i - 1] == target[j - 1]) 0 else 1
                current[i] = minOf(substitution, previous[i] + 1, current[i - 1] + 1)
            }
            if (current[m] < bestEdits) {
                bestEdits = current[m]
                bestEnd = j
            }
            previous = current
        }
        return if (bestEdits <= tolerance) SortValue(bestEdits, maxOf(0, bestEnd - m)) else null
    }
}
