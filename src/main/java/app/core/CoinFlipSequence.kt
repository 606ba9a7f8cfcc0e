/*
 * Plays a coin-flip animation on a floating action button after a vertical fling and suspends
 * until it ends. Fling speed becomes a strength value for `host.show`, and a color animation runs
 * during a simulated throw that a per-thread frame driver advances through `FlipState`. The
 * coroutine resumes when the throw's end listeners fire. `FlipListener` records in `FlipOutcome`
 * whether the button left the screen; if so, the button is reset and scheduled to fade back,
 * returning true. Otherwise tilt, pause, flatten, swap and tilt-out stages run in order, each
 * awaited before the next, and it returns false.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.math.MathUtils
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.Unit
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Throws the button like a coin. Returns true when the button left the screen
 * and is faded back in later, false after a regular flip.
 */
suspend fun CoroutineScope.coinFlipSequence(
    button: FloatingActionButton,
    settings: FontSettings,
    palette: ColorPalette,
    velocityY: Float,
    host: AnimationSource,
    owner: ThemeSearchFragment,
    preferences: SharedPreferences,
    animateIn: Boolean,
    flipScope: FlipScope
): Boolean {
    val gravity = 9.8f
    val height = button.resources.displayMetrics.heightPixels
    val restHeight = height * gravity / 0.5f

    val icon = button.drawable
    val fabColors = FabColors.resolve(settings, palette, button.context)
    val density = button.context.resources.displayMetrics.density
    // Speed is divided by density and 12000, then raised to about 0.8; for example, 24000 px/s at
    // density 3 gives 0.667, which becomes about 0.72.
    val acceleration = ((abs(velocityY / density / 12000.0f)
        .toDouble()).pow(0.800000011920929)).toFloat()
    // Fast flings saturate at 1.0, so the strength stays within 0 to 1.
    val clamped = MathUtils.clamp(acceleration, 0.0f, 1.0f)

    host.show(2, FlipArgs(0, clamped)).into(button)
    launch(FlipContexts.effects) { flipScope.onFlipStarted() }
    val colorJob = launch {
        owner.animateFabColor(preferences, fabColors.color, button)
    }

    val flipButton = button
    val outcome = FlipOutcome()
    // Clamping to at least 0.5 keeps the time scale nonzero even when the system duration scale is
    // 0.
    val timeScale = MathUtils.clamp(AnimationSettings.durationScale, 0.5f, 10.0f)
    val state = FlipState(velocityY, restHeight, timeScale)

    val listener = FlipListener(outcome, flipButton, animateIn)
    if (!state.scopeListeners.contains(listener)) {
        state.scopeListeners.add(listener)
    }

    // The guard registers the state with the frame driver only once, even if this block is reached
    // again.
    if (!state.started) {
        state.started = true
        // One frame driver per thread, created on first use
        val instances = FrameHolder.instances
        var frame = instances.get()
        if (frame == null) {
            frame = FrameHolder()
            instances.set(frame)
        }
        frame.choreographer.value.postFrameCallback(frame.callback)
        frame.source.items.let {
            if (!it.contains(state)) it.add(state)
        }
    }

    // Wait until the simulated throw has ended
    suspendCoroutine<Unit> { continuation ->
        val endListener = ContinuationEndListener(continuation)
        val endListeners = state.endListeners
        if (!endListeners.contains(endListener)) {
            endListeners.add(endListener)
        }
    }
    // The color animation stops as soon as the throw ends, before either ending path runs.
    colorJob.cancel()

    if (outcome.leftScreen) {
        // Leaving the screen is accepted only when `animateIn` is true; otherwise `require` throws
        // `IllegalArgumentException`.
        require(animateIn)
        // The button starts edge-on and transparent, then turns flat and fully opaque over 300 ms
        // after a 5000 ms delay.
        flipButton.rotationX = 90.0f
        flipButton.alpha = 0.0f
        flipButton.animate()
            .rotationX(0.0f)
            .alpha(1.0f)
            .setStartDelay(5000L)
            .setInterpolator(Interpolators.standard)
            .setDuration(0x12cL)
            .withStartAction(EmojiTask(12, flipButton))
        return true
    }

    // The ripple is shown only when this flag is set.
    if (FeatureFlags.flag) {
        val rippleDimen = R.dimen.coin_flip_ripple_max_size
        val rippleSize = Dimensions
            .measure(button.context, rippleDimen)
        CoroutineLauncher.launchRipple(flipButton, rippleSize, FlipConstants.rippleDuration)
    }

    launch(FlipContexts.effects) { flipScope.onFlipFinished() }
    host.show(2, FlipArgs(1, clamped)).into(flipButton)

    // With a single value, the animator runs from the current `rotationX` back to 0.
    val tiltIn = ObjectAnimator.ofFloat(flipButton, View.ROTATION_X, 0.0f)
    tiltIn.interpolator = DecelerateInterpolator()
    AnimatorAwait.attach(tiltIn, FlipConstants.tiltDuration)
    tiltIn.start()
    AnimatorAwait.await(tiltIn)

    delay(FlipConstants.pauseMillis)

    // This stage turns the button edge-on (90 degrees) in 80 ms. `FabAnimatorListener` resumes the
    // continuation, and cancellation passes the animator to `CancelHandler`.
    suspendCancellableCoroutine<Unit> { continuation ->
        val flatten = ObjectAnimator.ofFloat(flipButton, View.ROTATION_X, 0.0f, 90.0f)
        flatten.interpolator = LinearInterpolator()
        flatten.duration = 80L
        flatten.addListener(
            FabAnimatorListener(
                continuation,
                flipButton,
                icon,
                2
            )
        )
        flatten.start()
        continuation.invokeOnCancellation(CancelHandler(6, flatten))
    }

    // The new content is applied while the button is edge-on, so the change is hidden mid-turn.
    val swapArgs = ArgsFactory(3)
    host.show(2, swapArgs).into(flipButton)

    suspendCancellableCoroutine<Unit> { continuation ->
        val tiltOut = ObjectAnimator.ofFloat(flipButton, View.ROTATION_X, -90.0f, 0.0f)
        tiltOut.interpolator = LinearInterpolator()
        tiltOut.duration = 80L
        tiltOut.addListener(ResumeOnEndListener(continuation, 0))
        tiltOut.start()
        continuation.invokeOnCancellation(CancelHandler(6, tiltOut))
    }

    return false
}
