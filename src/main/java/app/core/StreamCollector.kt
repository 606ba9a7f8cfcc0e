package app.core

/** Collects a stream into a model; kind 12 makes each value the query model's results. */
class StreamCollector(val kind: Int, val model: QueryModel) : ValueCollector {
    override fun emit(value: Any?, continuation: Continuation2): Any? {
        model.results = value
        return Unit
    }
}
