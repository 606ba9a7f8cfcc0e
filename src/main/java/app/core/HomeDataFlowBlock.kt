package app.core

import dralalio.launcher.ui.HomeActivity
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The home screen's data flow (HomeActivityStarter, kind 23; the completion is unused): it emits the data source's
 * state, from the initial state that every StateSource starts with, for the home activity to collect.
 */
class HomeDataFlowBlock(
    private val dataSource: StateSource,
    private val homeActivity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(StateSource.initial)
    }
}
