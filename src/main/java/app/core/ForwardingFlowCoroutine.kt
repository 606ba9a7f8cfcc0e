/*
 * One passes the collector and pending value straight to the flow's source; the other wraps them
 * in a CollectTask run on the flow's scope.
 */
package app.core

internal suspend fun forwardingFlowCoroutine(
    flow: ForwardingFlow,
    collector: ValueCollector,
    pendingValue: Any?
) {
    flow.source(collector, pendingValue)
}

internal suspend fun forwardingFlowCoroutineDefault(
    flow: ForwardingFlow,
    collector: ValueCollector,
    pendingValue: Any?
) {
    // Any pendingValue that is not a Scope makes this cast throw.
    val scope = pendingValue as Scope
    val settings = SettingsHolder()
    val parent = flow
    val runner = parent.scope
    val task = CollectTask(settings, scope, parent, collector, 0)
    runner.run(task)
}
