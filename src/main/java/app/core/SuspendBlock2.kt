package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The type receiver must have depends on caseIndex; a mismatch throws ClassCastException only when
 * invoke runs.
 */
internal class SuspendBlock2(
    val caseIndex: Int,
    val receiver: Any?
) : Scope {
    override suspend fun invoke(mapper: ValueMapper) {
        when (caseIndex) {
            0 -> (receiver as UpstreamFlow).collect(CollectorWrapper(mapper, 0))
            1 -> {
                val block = AsyncStateMachine(receiver as SharedSource, mapper, null, 22)
                // Runs the block in a child scope bound to the caller's continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = ScopedCoroutine(continuation, continuation.context)
                    CardLayoutFactory.startUndispatched(coroutine, true, coroutine, block)
                }
            }

            2 -> {
                // An empty iterable calls the mapper zero times.
                for (item in receiver as Iterable<Any?>) {
                    mapper.map(item)
                }
            }

            3 -> mapper.map(receiver)
            4 -> {
                // Closed in finally so the collector is closed even when the block throws or is
                // cancelled.
                val safeCollector = ClosableCollector(mapper, coroutineContext)
                try {
                    (receiver as SuspendFunction).invoke(safeCollector)
                } finally {
                    safeCollector.close()
                }
            }

            5 -> (receiver as kotlinx.coroutines.flow.Flow<Any?>).collect(CollectorWrapper(mapper, 4))
            6 -> (receiver as Observer).collect(CollectorWrapper(mapper, 5))
            else -> {
                // Any caseIndex outside 0 to 6, negatives included, lands here and needs an Array
                // of Scope.
                val flows = receiver as Array<Scope>
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    AnimatorAwait.combineFlows(
                        continuation,
                        mapper,
                        ArrayFlow(flows, 2),
                        AssistantIconCoroutine(3, null),
                        flows
                    )
                }
            }
        }
    }

}
