package app.core

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
            // set. It is dispatched to the main thread, where the workers are made (the home screen's resume, a
            // click), so it runs once the whole constructor has returned: on the scope's own threads it could run
            // before a subclass had set its fields (MostUsedAppsTask then ranked nothing).
            coroutineScope.launch(Dispatchers.Main) { start(this@AbstractUsageWorker) }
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
            // The pass runs off the main thread; its result comes back to it.
            val result = withContext(Dispatchers.Default) {
                worker.scope.startPeriodicUpdates(worker.interval) { worker.process(it) }
            }
            // onResult receives whatever startPeriodicUpdates returns.
            worker.onResult(result)
        }
    }
}
