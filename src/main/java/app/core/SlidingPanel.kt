package app.core

import android.view.View

/**
 * A panel that slides in under an anchor view (ViewAnimationCoroutine.animateBilling): the container it slides in
 * (listener), the anchor (view), the panel, its optional subtitle (textView) and the label it shows once it is in.
 */
class SlidingPanel(
    @JvmField val listener: PanelContainer,
    @JvmField val view: View,
    @JvmField val panel: View,
    @JvmField val textView: View?,
) {
    @JvmField
    var label: View? = null

    fun showLabel(label: View) {
        label.visibility = View.VISIBLE
    }
}

/** The view that a sliding panel comes into: it makes room for the panel's height, then slides it in. */
class PanelContainer(@JvmField val panel: View) {
    fun onHeightChanged(delta: Int) {
        panel.translationY = -delta.toFloat()
    }

    fun animateIn() {
        panel.animate().translationY(0f).start()
    }
}
