package app.core

/**
 * The predicate of a first { } over a flow of decisions: it passes the first decision that is no
 * longer PENDING. kind and index are the lambda's slot in the compiled code.
 */
class DecisionFilter(private val kind: Int, private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value is Decision && value != Decision.PENDING
}
