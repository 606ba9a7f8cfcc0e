package app.core

import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * A scrollbar's hint animation over androidx's dynamic animation: [start] starts it from [value] (when
 * [startValueSet]) with [velocity]; [running] and [cancel] are the animation's own.
 */
class ScrollAnimation(private val animation: DynamicAnimation<*>) {
    @JvmField var velocity = 0f
    @JvmField var startValueSet = false
    @JvmField var value = 0f

    val running: Boolean
        get() = animation.isRunning

    fun cancel() {
        animation.cancel()
    }

    fun start() {
        animation.setStartVelocity(velocity)
        if (startValueSet) animation.setStartValue(value)
        animation.start()
    }
}
