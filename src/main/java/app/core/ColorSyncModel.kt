package app.core

import kotlinx.coroutines.flow.Flow
import kotlin.Unit

/** Follows a source of colours and applies each new colour once (ColorChangeCollector skips repeats). */
class ColorSyncModel(val colorSource: Source, private val apply: (Any?) -> Unit) {

    /** Where the colours come from: a flow of the current colours. */
    interface Source {
        val colors: Flow<Any?>
    }

    fun applyColors(colors: Any?) = apply(colors)
}
