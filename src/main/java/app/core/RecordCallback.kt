package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** The flow whose values a notification record prefetch collects (PrefetchSuspendLambda): kotlinx's Flow. */
typealias RecordSource = UpstreamFlow

/** The mapper that a prefetch hands the collected values to (CollectorWrapper's). */
typealias RecordCollector = ValueMapper

/**
 * Collects a flow into a notifications record: each value goes through the record's transform, and the next value
 * waits until it has been taken. kind tells which flow it collects, as CollectorWrapper's does; each is handed on alike.
 */
class RecordCallback(private val kind: Int, private val record: NotificationsRecord) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            record.transformWithContext(continuation.asContinuation2(), value)
        }
    }
}
