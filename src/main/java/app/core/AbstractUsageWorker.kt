package app.core

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractUsageWorker(
    startImmediately: Boolean,
    coroutineScope: CoroutineScope,
    @JvmField val scope: UsageTaskRunner,
    @JvmField val db: Database,
    val interval: Int
) {
    var started = false

    init {
        if (startImmediately) {
            // The start runs in a launched coroutine, so the constructor returns before started is
            // set.
            coroutineScope.launch { start(this@AbstractUsageWorker) }
        }
    }

    abstract fun process(context: IconPackState): Any?
    open fun onResult(result: Any?) {}

    companion object {
        // A worker may only be started once.
        suspend fun start(worker: AbstractUsageWorker) {
            // A second call throws IllegalArgumentException.
            require(!worker.started)
            worker.started = true
            val result = worker.scope.startPeriodicUpdates(worker.interval) { worker.process(it) }
            // onResult receives whatever startPeriodicUpdates returns.
            worker.onResult(result)
        }
    }
}
