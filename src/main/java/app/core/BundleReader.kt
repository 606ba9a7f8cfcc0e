package app.core

import android.os.Bundle

/** Reads nested bundles of saved state. */
object BundleReader {
    /** The bundle stored under key; throws IllegalArgumentException when there is none. */
    @JvmStatic
    fun requireBundle(bundle: Bundle, key: String): Bundle =
        bundle.getBundle(key) ?: throw IllegalArgumentException("No saved state was found under the key '$key'.")
}
