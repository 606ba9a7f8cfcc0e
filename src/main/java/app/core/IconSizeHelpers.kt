package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue

/**
 * An Int setting stored in these preferences under key: value reads it (default while unset), and
 * each listener runs whenever the key is written.
 */
class IntPref(private val prefs: SharedPreferences, val key: String, val default: Int) {
    // SharedPreferences keeps its listeners weakly, so this one is held here.
    private val listeners = ArrayList<() -> kotlin.Unit>()
    private val changeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                listeners.forEach { it() }
            }
        }

    val value: Int
        get() = prefs.getInt(key, default)

    fun addListener(listener: () -> kotlin.Unit) {
        if (listeners.isEmpty()) {
            prefs.registerOnSharedPreferenceChangeListener(changeListener)
        }
        listeners.add(listener)
    }
}

fun SharedPreferences.intPref(key: String, default: Int): IntPref = IntPref(this, key, default)

/** This value limited to min..max. */
fun Int.clamp(min: Int, max: Int): Int = coerceIn(min, max)

/** A dimension resource in whole pixels. */
fun getDimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

/** A dimension resource in dp. */
fun getDimenDp(context: Context, id: Int): Float =
    context.resources.getDimension(id) / context.resources.displayMetrics.density

/** A dimension resource in dp, as a float. */
fun getFloatDimen(context: Context, id: Int): Float = getDimenDp(context, id)

/** dp in whole pixels on this display. */
fun toPixels(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

fun reportUnknownSizeType() {
    ErrorReporter3.report(IllegalArgumentException("Unknown icon size type"))
}

/** The icon size types: 1 UNSCALED, 2 LAUNCHER_SCREEN, 3 POPUP, 4 SEARCH; anything else is 0. */
object SizeTypes {
    @JvmStatic
    fun sizeTypeOf(sizeType: Int): Int = if (sizeType in 1..4) sizeType else 0
}
