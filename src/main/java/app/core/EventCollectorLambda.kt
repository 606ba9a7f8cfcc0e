package app.core

import kotlinx.coroutines.flow.FlowCollector

/** The collector of an EventSubscriber's events, made with a kind (BackgroundTaskLambda 16 builds 13); its body is shown nowhere, so each event is taken and nothing more is done (a guess). */
class EventCollectorLambda(@JvmField val kind: Int, @JvmField val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
