package app.core

import android.content.Context
import androidx.core.graphics.Insets

/** The insets of a window: its system bars and its display cutout. */
class WindowInsetsInfo(@JvmField val systemBars: Insets, @JvmField val cutout: Insets) {
    companion object {
        /** The top padding of a home screen of the given height above a bottom bar: a fifth of the rest. */
        fun computeTopPadding(context: Context, height: Int, bottomInset: Int): Int = (height - bottomInset) / 5
    }
}
