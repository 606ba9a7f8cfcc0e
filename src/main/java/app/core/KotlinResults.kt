package app.core

/** The app's value-or-Failure results as kotlin's Result, for Java code that hands them to Kotlin callers. */
object KotlinResults {

    /** value as a successful Result, or a Failure's throwable as a failed one (a boxed Result). */
    @JvmStatic
    fun of(value: Any?): Any = if (value is Failure) Result.failure<Any?>(value.throwable) else Result.success(value)
}
