package app.core

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewPropertyAnimator
import com.google.android.material.color.MaterialColors
import java.text.DateFormat
import java.util.Date

/** View animation settings of the purchase screens. */
object ViewUtil {
    /** The system's animator duration scale, 0 when animations are off (AnimationSettings.durationScale). */
    val animatorDurationScale: Float
        get() = AnimationSettings.durationScale

    /**
     * Shows [view] (visible, fully opaque): the locked purchase page's staged reveal shows the logo, the
     * header and the subheader one after the other. What the flag (true for the logo, false for the
     * others) changes is shown by no file: it shows the view either way (a guess).
     */
    @JvmStatic
    fun setVisible(view: android.view.View, first: Boolean) {
        view.visibility = android.view.View.VISIBLE
        view.alpha = 1.0f
    }
}

/** [ViewUtil.animatorDurationScale] under the name the purchase pages read it by (0 when animations are off). */
val animatorDurationScale: Float
    get() = ViewUtil.animatorDurationScale

/**
 * Fades this view in (shown, to fully opaque) or, with [hide], out (to transparent), as the purchase
 * pages' 250 ms fades do; the animation is handed back so that a caller can wait for its end.
 */
fun View.fadeVisibility(hide: Boolean): ViewPropertyAnimator {
    if (!hide) visibility = View.VISIBLE
    return animate().alpha(if (hide) 0.0f else 1.0f).setInterpolator(Interpolators.standard).setDuration(250)
}

/** The colour that the theme attribute [attr] names in this context (Material's attribute lookup). */
fun Context.resolveColor(attr: Int): Int = MaterialColors.getColor(this, attr, Color.TRANSPARENT)

/** This time (milliseconds since the epoch) as a date in the user's locale (the purchase page's "member since"). */
fun Long.formatToOutputPattern(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(this))
