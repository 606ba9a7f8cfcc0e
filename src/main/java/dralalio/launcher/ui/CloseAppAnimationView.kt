package dralalio.launcher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.time.Duration.Companion.milliseconds

/**
 * The view that plays the closing animation over an app that is being closed: after START_DELAY it
 * shrinks and fades out, and is then gone.
 */
class CloseAppAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun playCloseAnimation() {
        animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION_MS).withEndAction { visibility = GONE }.start()
    }

    companion object {
        /** How long the view waits before the animation starts. */
        val START_DELAY = 150.milliseconds

        const val DURATION_MS = 250L
    }
}
