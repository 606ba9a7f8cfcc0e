package app.core

import android.animation.ValueAnimator

/**
 * Plays the marks of the first-start logo animation in order as its progress passes them, each once, on
 * the logo view; cursor remembers which have played. kind is the variant that the caller builds (2: the
 * logo).
 */
class ProgressHapticsListener(
    private val cursor: MarkCursor,
    private val marks: Array<HapticMark>,
    private val owner: FirstStartFragment,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        // A frame that passes several marks plays each of them.
        while (cursor.index < marks.size && fraction >= marks[cursor.index].fraction) {
            marks[cursor.index].effect.invoke(owner.logo)
            cursor.index++
        }
    }
}
