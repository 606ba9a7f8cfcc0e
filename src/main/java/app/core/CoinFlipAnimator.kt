/*
 * Runs an endless coin-flip animation on an ImageView, alternating between a tinted logo face and
 * a face showing how many times the coin has been flipped. invoke increments and stores that
 * count, builds both faces, randomly picks the starting face and speed, then loops until the given
 * scope stops being active. Each pass of the loop makes four quarter-turns through flip. Each flip
 * wraps one ObjectAnimator run in a suspending call, so the turns play strictly one after another.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

class CoinFlipAnimator(
    private val preferences: SharedPreferences,
    private val tint: Int,
    private val coinStyle: FontSettings,
    private val coinView: ImageView
) {
    // Random fluctuation in the coin flip speed
    private var flipSpeedJitter = 0L
    /**
     * Duration in milliseconds of each quarter-turn, set once per invoke call.
     */
    private var flipSpeed = 0L
    /**
     * Stored count plus one; this is the number drawn on the numbered face.
     */
    private var flipCount = 0
    private lateinit var coinImageDrawable: Drawable
    private lateinit var numDrawable: Drawable

    // Rotates the coin once; swaps in resultDrawable at the end when one is given
    private suspend fun flip(rot1: Float, rot2: Float, duration: Long, resultDrawable: Drawable?) {
        // Suspends until the animator's end callback resumes the continuation, which keeps
        // consecutive flips from overlapping.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(coinView, View.ROTATION_X, rot1, rot2).apply {
                interpolator = LinearInterpolator()
                this.duration = duration

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (resultDrawable != null) {
                            coinView.setImageDrawable(resultDrawable)
                        }
                        continuation.resume(Unit)
                    }
                })
                start()
            }
            // Without this, cancelling the coroutine would leave the rotation running on the view.
            continuation.invokeOnCancellation { animator.cancel() }
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // Increment the flip count and save it to persistent storage
        flipCount = preferences.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) + 1
        preferences.edit {
            putInt("dralalio.launcher.key.COIN_FLIP_COUNT", flipCount)
        }

        numDrawable = TextPaintFactory.createLetterIcon(TextPaintFactory(), flipCount.toString(), FgBgColors(tint, 0), coinStyle, 20)
        coinImageDrawable =
            CoinDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher).apply {
                setTint(tint)
            }
        // Randomly choose which side is shown first
        var drawableFlipped1 = coinImageDrawable
        var resultDrawable = numDrawable
        if (Random.nextBoolean()) {
            drawableFlipped1 = numDrawable
            resultDrawable = coinImageDrawable
        }
        // nextLong excludes its upper bound, so the jitter ranges from -40 to 39 and flipSpeed
        // from 40 to 119 ms.
        flipSpeedJitter = Random.nextLong(-40L, 40L)
        flipSpeed = 80L + flipSpeedJitter

        // isActive is only checked between full cycles, so a cycle already under way finishes its
        // four flips unless the flip call itself is cancelled.
        while (scope.isActive) {
            // Turning 0 to 90 degrees leaves the coin edge-on, so the image swap at the end is
            // hidden. The following -90 to 0 turn brings the new face back into view.
            flip(0f, 90f, flipSpeed, drawableFlipped1)
            flip(-90f, 0f, flipSpeed, null)

            flip(0f, 90f, flipSpeed, resultDrawable)
            flip(-90f, 0f, flipSpeed, null)
        }
    }
}
