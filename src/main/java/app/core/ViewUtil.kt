package app.core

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
