package app.core

/** Work that can be cancelled. */
interface CancelableTask {
    fun cancel()
}
