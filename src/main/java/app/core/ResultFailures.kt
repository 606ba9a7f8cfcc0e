package app.core

/** A failed Result that holds the given exception. */
fun <T> Result.Companion.failureOf(exception: Throwable): Result<T> = failure(exception)

/** Sends the exception of a failed result to the error reporter; a success is left alone. */
fun reportFailure(result: Result<*>) {
    result.exceptionOrNull()?.let { ErrorReporter.report("Result", it) }
}

/** Sends the exception of a failed result to [reporter] (RestorePurchasesCoroutine); a success is left alone. */
fun reportFailure(result: Result<*>, reporter: ErrorReporter, @Suppress("UNUSED_PARAMETER") message: String?) {
    result.exceptionOrNull()?.let { reporter.report(it) }
}
