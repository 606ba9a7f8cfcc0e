package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A suspend action as the privacy toggles hand it to their owner's scope (ActionListener.kt):
 * PermissionContinuation's invoke, or a SuspendRunnable's invokeSuspend.
 */
class ReturnWrapper(private val kind: Int, private val action: Any) {
    suspend fun run() {
        when (action) {
            is PermissionContinuation -> action.invoke()
            is SuspendRunnable -> action.invokeSuspend()
        }
    }
}

/** Starts [wrapper]'s action in this scope, as kotlinx's launch does. */
fun CoroutineScope.checkNotNullEntry(wrapper: ReturnWrapper): Job = launch { wrapper.run() }
