package app.core

/** A callback fired after a wait: [extendedDelay] when [extended] is set, else [defaultDelay] (milliseconds). */
class DelayedCallback(
    @JvmField var extended: Boolean,
    @JvmField val extendedDelay: Long,
    @JvmField val defaultDelay: Long,
    private val callback: Runnable,
) {
    fun fire() = callback.run()
}
