package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A cold stream of values as the app's Java and Kotlin code write it. Implementers write either
 * [collect] (the Java form, into a [FlowCollector] with an explicit continuation) or [invoke] (the
 * Kotlin form, a suspend function into a [ValueMapper]); each default hands on to the other, so
 * either name reaches the one written.
 */
interface Scope {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation2): Any? =
        suspend {
            invoke(ValueMapper { value, next -> suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(next) })
        }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun invoke(mapper: ValueMapper) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { next -> mapper.map(value, next.asContinuation2()) }
                }
            }, continuation.asContinuation2())
        }
    }
}

/** The continuation itself when it already is a Continuation2, else one that hands on to it. */
@Suppress("UNCHECKED_CAST")
internal fun Continuation<*>.asContinuation2(): Continuation2 = this as? Continuation2 ?: object : Continuation2 {
    override val context: CoroutineContext get() = this@asContinuation2.context

    override fun resumeWith(result: Result<Any?>) {
        (this@asContinuation2 as Continuation<Any?>).resumeWith(result)
    }
}
