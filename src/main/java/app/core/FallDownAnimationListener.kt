package app.core

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] once the list's fall-down layout animation has ended (PurchaseLockedView waits
 * on it before its shimmer starts); the listener is then taken off the list.
 */
class FallDownAnimationListener(
    val recyclerView: RecyclerView,
    val child: MotionLayoutRubberBandChild,
    val animations: Any?,
    val continuation: Continuation<Unit>,
) : Animation.AnimationListener {
    private var resumed = false

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (resumed) return
        resumed = true
        recyclerView.setLayoutAnimationListener(null)
        continuation.resume(Unit)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
