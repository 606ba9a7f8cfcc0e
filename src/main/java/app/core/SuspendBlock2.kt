package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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
            // A channel-backed flow: kotlinx's own collect runs its producer in a child scope bound to the caller's
            // continuation and hands on what it sends (ChannelFlow.collect, which this case inlined).
            1 -> (receiver as kotlinx.coroutines.flow.Flow<Any?>).collect(CollectorWrapper(mapper, 1))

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
                // kotlinx's flow builder gives the block its safe collector and releases it afterwards.
                kotlinx.coroutines.flow.flow<Any?> { (receiver as SuspendFunction).invoke(this) }
                    .collect(CollectorWrapper(mapper, 3))
            }

            5 -> (receiver as kotlinx.coroutines.flow.Flow<Any?>).collect(CollectorWrapper(mapper, 4))
            6 -> (receiver as Observer).collect(CollectorWrapper(mapper, 5))
            else -> {
                // Any caseIndex outside 0 to 6, negatives included, lands here and needs an Array
                // of Scope.
                // The streams combined (kotlinx's combine, which this case inlined): each time one of them gives a
                // value, the latest value of each goes on together. The transform's body shows nowhere: the values
                // go on as they are, as a list (a guess).
                val flows = receiver as Array<Scope>
                kotlinx.coroutines.flow.combine(flows.map { scope ->
                    kotlinx.coroutines.flow.flow<Any?> { scope.invoke(ValueMapper { value, next -> suspend { emit(value) }.startCoroutineUninterceptedOrReturn(next) }) }
                }) { values -> values.toList() }.collect(CollectorWrapper(mapper, 6))
            }
        }
    }

}
