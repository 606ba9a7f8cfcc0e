package app.core

/** The predicate of a first { } over a tip's state: the first decision that is no longer PENDING. */
class TipStateFilter(private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value is Decision && value != Decision.PENDING
}
