package app.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Gives a button a haptic tick when it is pressed (the first-start screen's accept button). */
object ButtonHaptics {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attach(view: View, haptics: AnimationSource) {
        view.setOnTouchListener { touched, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                (haptics as HapticFeedbackHelper).performVirtualKeyHaptic(touched)
            }
            // The touch goes on to the button's own click handling.
            false
        }
    }
}
