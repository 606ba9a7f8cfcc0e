package app.core

import android.animation.Animator
import kotlin.time.Duration

/** Animator helpers. */
object AnimatorUtils {
    /** Sets the animator's duration, in whole milliseconds. */
    @JvmStatic
    @JvmName("setDuration")
    fun setDuration(animator: Animator, duration: Duration) {
        animator.setDuration(duration.inWholeMilliseconds)
    }
}
