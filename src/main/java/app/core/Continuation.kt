package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the state-machine frames of suspend functions and lambdas written against the app's
 * types (Java, and Kotlin that overrides invokeSuspend(Any?)), doing what Kotlin's ContinuationImpl
 * does for compiled frames. resumeWith runs invokeSuspend; a frame that returns
 * COROUTINE_SUSPENDED waits to be resumed, any other outcome (a value, or the failure that it
 * threw) resumes its completion, frames of this kind in the same loop, once the finished frame has
 * let go of its intercepted continuation (BaseSource.detach). A frame has the context of
 * its completion and is resumed on that context's dispatcher (kotlinx.coroutines intercepts only
 * Kotlin's own frames, so the frame does it itself). Kotlin, so that Kotlin subclasses see
 * resumeWith implemented.
 */
abstract class Continuation(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) : Continuation2 {

    override val context: CoroutineContext = completion?.context ?: EmptyCoroutineContext

    @Transient
    private var intercepted: kotlin.coroutines.Continuation<Any?>? = null

    /**
     * Runs the frame's next step with the value or failure that it is resumed with. What it throws
     * is the frame's failure; Java frames may declare checked exceptions. Frames name their step
     * invokeSuspend, resume, execute, resumeWithValue, runMigration or invoke; each name hands on
     * to the next, so the one that a frame overrides is run.
     */
    @Throws(Exception::class)
    open fun invokeSuspend(result: Any?): Any? = resume(result)

    open fun resume(result: Any?): Any? = execute(result)

    open fun execute(result: Any?): Any? = resumeWithValue(result)

    open fun resumeWithValue(result: Any?): Any? = runMigration(result)

    open fun runMigration(result: Any?): Any? = invoke(result)

    open fun invoke(result: Any?): Any? = throw UnsupportedOperationException(javaClass.name + " names no step")

    final override fun resumeWith(result: Result<Any?>) {
        val interceptor = context[ContinuationInterceptor]
        if (interceptor == null) {
            resumeFrames(this, result)
            return
        }
        val dispatched = intercepted ?: interceptor.interceptContinuation(Step(this)).also { intercepted = it }
        dispatched.resumeWith(result)
    }

    override fun toString(): String = "Continuation at " + javaClass.name

    /** What the dispatcher runs: the frame's step, on the dispatcher's thread. */
    private class Step(private val frame: Continuation) : kotlin.coroutines.Continuation<Any?> {
        override val context: CoroutineContext get() = frame.context

        override fun resumeWith(result: Result<Any?>) = resumeFrames(frame, result)
    }

    private companion object {
        fun resumeFrames(first: Continuation, result: Result<Any?>) {
            var frame = first
            var param: Result<Any?> = result
            while (true) {
                val completion = checkNotNull(frame.completion) { "Trying to resume a continuation without completion" }
                val outcome: Result<Any?> = try {
                    val value = frame.invokeSuspend(param.unboxed())
                    if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return
                    Result.success(value)
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
                // A finished frame lets go of what it took from its interceptor (ResolvableSource).
                if (frame is BaseSource) frame.detach()
                if (completion is Continuation) {
                    frame = completion
                    param = outcome
                } else {
                    completion.resumeWith(outcome)
                    return
                }
            }
        }

        /** The value or Result.Failure that compiled frames receive in invokeSuspend. */
        private fun Result<Any?>.unboxed(): Any? = if (isSuccess) getOrNull() else SuspendLambdaBase.failureOf(exceptionOrNull()!!)
    }
}
