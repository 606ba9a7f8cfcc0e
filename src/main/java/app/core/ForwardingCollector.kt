package app.core

/** Hands each value on to target (kind 1). */
class ForwardingCollector(val target: ValueCollector?, val kind: Int) : ValueCollector {
    override fun emit(value: Any?, continuation: Continuation2): Any? = target!!.emit(value, continuation)
}
