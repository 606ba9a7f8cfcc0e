package app.core;

/** The coroutine scope that a suspend lambda is started in (SuspendFunctionWorker's first argument), as TaskScope is. */
public interface ScopeHandle extends kotlinx.coroutines.CoroutineScope {
}
