package app.core

/**
 * The transform that BranchDispatcher's combined flows apply to their latest values (one per flow): kotlinx's combine
 * transform, whose result is emitted (variant 0), or its combineTransform form, which emits into collector itself
 * (variant 1).
 */
fun interface ContinuationRef {
    suspend fun transform(collector: FlowCollector<Any?>, values: Array<Any?>): Any?
}

/**
 * What the combined flows run for each new set of latest values (BranchDispatcher): kind 0 emits what transform
 * returns, any other kind lets transform emit into the collector. The first argument is the completion that compiled
 * lambdas take; a fresh block is made for each collection, so it is unused.
 */
class BranchContinuation(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val transform: ContinuationRef,
    @JvmField val kind: Int,
) {
    suspend fun run(collector: FlowCollector<Any?>, values: Array<Any?>) {
        if (kind == 0) collector.emit(transform.transform(collector, values)) else transform.transform(collector, values)
    }
}
