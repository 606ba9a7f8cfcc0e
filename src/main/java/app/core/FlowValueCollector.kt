package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives a flow's values for target (kind 8: the home controller, HomeActivityStarter; kind 14: the app's text
 * updates, ResourceFlowCollector), in the collecting coroutine's context; value is the last one received.
 */
class FlowValueCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @JvmField
    var value: Any? = null

    override suspend fun emit(value: Any?) {
        this.value = value
    }
}
