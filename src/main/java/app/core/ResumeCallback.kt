package app.core

import kotlin.coroutines.Continuation

/** Resumes [continuation] with the value that a task succeeded with (a SuccessListener's action). */
class ResumeCallback(private val continuation: Continuation<Any?>, private val kind: Int) : (Any?) -> kotlin.Unit {
    override fun invoke(value: Any?) = continuation.resumeWith(Result.success(value))
}

/** Resumes [continuation] with the exception that a task failed with. */
class ResumeOnFailure(private val continuation: Continuation<Any?>) {
    fun onFailure(exception: Exception) = continuation.resumeWith(Result.failure(exception))
}

/** The executors that task listeners run on: DEFAULT runs them on the thread that completes the task. */
object ListenerExecutors {
    @JvmField
    val DEFAULT: java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
