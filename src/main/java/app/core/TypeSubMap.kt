package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of ViewModelHolder.collectValues (kind 18): it marks its flag once a value arrives, so that the
 * holder can tell whether its flow gave any value.
 */
class TypeSubMap(val kind: Int, val owner: Any?, val flag: ActiveFlag) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flag.value = true
    }
}
