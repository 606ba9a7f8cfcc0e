package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Choreographer
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.theming.ColorPalette
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers

// The pieces of the button's coin throw (coinFlipSequence).

/** The screen whose button is thrown: it turns the button to [color] while the throw runs. */
interface ThemeSearchFragment {
    suspend fun animateFabColor(preferences: SharedPreferences, color: Int, button: FloatingActionButton)
}

/** Told when a throw starts and when the button has landed (the coin sound, for one). */
interface FlipScope {
    suspend fun onFlipStarted()
    suspend fun onFlipFinished()
}

/** Where a throw's side effects run, off the main thread. */
object FlipContexts {
    @JvmField
    val effects: CoroutineContext = Dispatchers.Default
}

/** Durations of a throw's landing, in milliseconds: the ripple, the tilt back, the pause before the flip. */
object FlipConstants {
    const val rippleDuration = 600L
    const val tiltDuration = 300L
    const val pauseMillis = 150L
}

/** The colour the thrown button takes: the palette's primary colour. */
class FabColors(@JvmField val color: Int) {
    companion object {
        fun resolve(settings: FontSettings, palette: ColorPalette, context: Context) = FabColors(palette.primary)
    }
}

/** How a throw ended: whether the button left the screen at the top. */
class FlipOutcome {
    @JvmField
    var leftScreen = false
}

/** The haptic of a throw: a quick rise as it leaves the hand (phase 0), a thud as it lands (1), as strong as the throw. */
class FlipArgs(private val phase: Int, private val strength: Float) : ActionHandler {
    override fun invoke(value: Any?): Any? {
        (value as Animatable).addStep(strength, if (phase == 0) 4 else 2, 0)
        return kotlin.Unit
    }
}

/** Plays a haptic composition (an ActionHandler) of [effectId] through the container's haptics. */
fun AnimationSource.show(effectId: Int, composition: ActionHandler): EffectRunner =
    (this as HapticFeedbackHelper).createEffectRunner(effectId, composition)

fun EffectRunner.into(view: View) = invoke(view)

/**
 * A thrown button's flight: thrown up at [velocityY] (px/s) against [gravity] (px/s²), its clock slowed by
 * [timeScale]. Each frame moves it on; the throw ends when it is back at rest or a listener ends it.
 */
class FlipState(velocityY: Float, private val gravity: Float, private val timeScale: Float) {
    private val speed = -abs(velocityY)
    @JvmField val scopeListeners = mutableListOf<FlipListener>()
    @JvmField val endListeners = mutableListOf<ContinuationEndListener>()
    @JvmField var started = false
    /** Seconds of flight, and the button's offset from its place (px, negative is up). */
    @JvmField var time = 0f
    @JvmField var offset = 0f

    /** Moves on by [seconds] of real time; false once the throw has ended. */
    fun step(seconds: Float): Boolean {
        time += seconds / timeScale
        offset = speed * time + gravity * time * time / 2
        var ended = time > 0f && offset >= 0f
        if (ended) offset = 0f
        for (listener in scopeListeners.toList()) {
            if (listener.onFrame(this)) ended = true
        }
        if (ended) {
            val listeners = endListeners.toList()
            endListeners.clear()
            listeners.forEach { it.onEnd() }
        }
        return !ended
    }
}

/** Moves and spins [button] with the flight; it ends the throw when the button leaves the top of the screen, if [animateIn] lets it come back. */
class FlipListener(private val outcome: FlipOutcome, private val button: View, private val animateIn: Boolean) {
    fun onFrame(state: FlipState): Boolean {
        button.translationY = state.offset
        button.rotationX = state.time * 1080f % 360f
        if (animateIn && button.y + button.height < 0f) {
            outcome.leftScreen = true
            button.translationY = 0f
            return true
        }
        return false
    }
}

/** Resumes the throw's caller when the flight ends. */
class ContinuationEndListener(private val continuation: Continuation<kotlin.Unit>) {
    fun onEnd() = continuation.resume(kotlin.Unit)
}

/** One frame driver per thread: steps every flight on each frame while any is in the air. */
class FrameHolder {
    @JvmField val choreographer = lazy { Choreographer.getInstance() }
    @JvmField val source = FrameSource()
    private var lastFrame = 0L
    @JvmField val callback: Choreographer.FrameCallback = Choreographer.FrameCallback { frameTime -> doFrame(frameTime) }

    private fun doFrame(frameTime: Long) {
        if (frameTime == lastFrame) return
        val seconds = if (lastFrame == 0L) 0f else (frameTime - lastFrame) / 1e9f
        lastFrame = frameTime
        source.items.removeAll { !it.step(seconds) }
        if (source.items.isEmpty()) lastFrame = 0L else choreographer.value.postFrameCallback(callback)
    }

    class FrameSource {
        @JvmField val items = mutableListOf<FlipState>()
    }

    companion object {
        @JvmField val instances = ThreadLocal<FrameHolder>()
    }
}

object Dimensions {
    /** The dimension [res] in whole pixels. */
    fun measure(context: Context, res: Int) = context.resources.getDimensionPixelSize(res)
}

/** A circle in the button's colour that grows around it to [size] px and fades over [duration] ms, drawn over its parent. */
fun CoroutineLauncher.Companion.launchRipple(button: View, size: Int, duration: Long) {
    val parent = button.parent as? View ?: return
    val circle = ShapeDrawable(OvalShape())
    circle.paint.color = button.backgroundTintList?.defaultColor ?: 0x40000000
    parent.overlay.add(circle)
    val cx = button.left + button.width / 2
    val cy = button.top + button.height / 2
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = duration
    animator.addUpdateListener {
        val f = it.animatedFraction
        val r = (size * f / 2).toInt()
        circle.setBounds(cx - r, cy - r, cx + r, cy + r)
        circle.alpha = (255 * (1 - f)).toInt()
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = parent.overlay.remove(circle)
    })
    animator.start()
}

/** Waits for [animator] to end (cancelled with the caller). */
suspend fun AnimatorAwait.Companion.await(animator: Animator): Any? =
    suspendCoroutineUninterceptedOrReturn { awaitEnd(animator, it) }

/** Runs [handler] (CancelHandler) when the continuation is cancelled. */
fun CancellableContinuation<*>.invokeOnCancellation(handler: ActionHandler) =
    invokeOnCancellation { handler.invoke(it) }

/** Resumes [continuation] when the animator ends (kind 0). */
class ResumeOnEndListener(private val continuation: Continuation<kotlin.Unit>, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = continuation.resume(kotlin.Unit)
}
