package dralalio.launcher.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet

import core.Interpolators
import core.await

import dralalio.launcher.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import kotlin.time.Duration

class LoadingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LottieAnimationView(context, attrs, defStyle) {

    init {
        setAnimation(R.raw.loading_animation)
        this.repeatCount = LottieDrawable.INFINITE
        alpha = 0f
    }

    fun fadeIn() {
        animate()
            .alpha(1f)
            .setInterpolator(Interpolators.FADE_IN)
            .setDuration(300L)
            .start()
        playAnimation()
    }

    fun fadeOut() {
        animate()
            .alpha(0f)
            .setInterpolator(Interpolators.FADE_OUT)
            .setDuration(250L)
            .apply {
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        // withEndAction does not run on cancel, so the shared animator's listener
                        // is cleared here instead.
                        animate().setListener(null)
                    }
                })
                withEndAction {
                    setListener(null)
                    cancelAnimation()
                }
            }
    }

    // The theme editor starts and stops the loader under these names.
    fun startAnimation() = fadeIn()

    fun stopAnimation() = fadeOut()

    // The full-screen video starts and stops the loader under these names while its player loads.
    fun startLoading() = fadeIn()

    fun stopLoading() = fadeOut()

    // The theme list releases a card's loader when the card can't be recycled: the fade and the animation stop at once.
    fun release() {
        animate().cancel()
        alpha = 0f
        cancelAnimation()
    }

    // Runs the action and shows the loader only if it takes longer than the delay.
    suspend fun <T> hideAfterDelay(
        delay: Duration,
        useImmediateSnap: Boolean,
        action: suspend () -> T,
    ): T {
        val showRunnable = Runnable { fadeIn() }
        // If the action finishes before the delay, the pending fadeIn is removed and the loader
        // never becomes visible.
        postDelayed(showRunnable, delay.inWholeMilliseconds)
        try {
            return action()
        } finally {
            // This runs on success, exception or cancellation, so fadeIn can never fire after the
            // action has ended.
            removeCallbacks(showRunnable)
            // With the snap flag the call suspends until the fade-out ends; otherwise it returns
            // while the fade still runs.
            if (useImmediateSnap) {
                fadeOutSuspend()
            } else {
                fadeOut()
            }
        }
    }

    suspend fun fadeOutSuspend() {
        animate()
            .alpha(0f)
            .setInterpolator(Interpolators.FADE_OUT)
            .setDuration(250L)
            .await()
        cancelAnimation()
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}
