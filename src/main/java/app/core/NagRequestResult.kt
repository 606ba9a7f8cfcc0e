package app.core

/**
 * The outcome of one backend request: its answer ([value]), or the [exception] it failed with. A
 * plain class rather than Kotlin's Result, so that the Java frames call the suspend functions that
 * return it by their own names.
 */
class NagRequestResult<out T> private constructor(val value: T?, val exception: Throwable?) {
    companion object {
        fun <T> success(value: T): NagRequestResult<T> = NagRequestResult(value, null)

        fun <T> failure(exception: Throwable): NagRequestResult<T> = NagRequestResult(null, exception)
    }
}
