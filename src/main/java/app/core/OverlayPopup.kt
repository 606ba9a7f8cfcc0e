package app.core

import android.view.View
import android.view.ViewGroup
import kotlin.Unit

/**
 * A popup shown on the launcher's overlay layer. Closing fades contentView out, removes popupView
 * from the layer and then calls onClosed.
 */
class OverlayPopup(val launcher: Host, val popupView: View, val contentView: View, private val onClose: (() -> Unit)? = null) {

    /** What the popup is shown on: the layer above the home screen. */
    interface Host {
        fun getOverlayLayer(): ViewGroup
    }

    companion object {
        /** Runs once the popup is gone from the layer. */
        @JvmStatic
        fun onClosed(popup: OverlayPopup) {
            popup.onClose?.invoke()
        }
    }
}
