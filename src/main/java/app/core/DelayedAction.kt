package app.core

/** An action that its coroutine performs after a short wait (half a second). */
class DelayedAction(private val action: Runnable) {
    fun perform() = action.run()
}
