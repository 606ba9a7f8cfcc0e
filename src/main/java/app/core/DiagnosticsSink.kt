package app.core

/** Takes the outcome of a load, and names the type of value it expected. */
interface DiagnosticsSink {
    fun onEvent(event: SuccessResult)

    fun getExpectedTypeName(): String
}
