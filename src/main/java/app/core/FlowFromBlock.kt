package app.core

import kotlinx.coroutines.flow.FlowCollector

/** A flow whose collection runs the operator block into the collector (kotlinx's flow { }). */
class FlowFromBlock(private val index: Int, private val block: DebounceOperator) : FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        block.run(collector)
    }
}
