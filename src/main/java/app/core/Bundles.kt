package app.core

import android.os.Bundle

/** A key and its value for a Bundle (ConfigHolder builds its saved state from them). */
typealias KeyValue<A, B> = Pair<A, B>

/** Bundles built from key-value pairs, handing on to androidx.core's bundleOf. */
object Bundles {
    @JvmStatic
    fun bundleOf(pairs: Array<out KeyValue<*, *>>): Bundle =
        androidx.core.os.bundleOf(*pairs.map { (key, value) -> key as String to value }.toTypedArray())
}
