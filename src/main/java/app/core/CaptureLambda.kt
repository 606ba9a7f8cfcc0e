package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A secret command typed in search as "/command" (TaskRunner 4 launches it in the activity's scope): kind 9 runs it
 * through a secret command helper of the typing activity, asking for confirmation as a typed command does.
 */
class CaptureLambda(
    private val task: ActivityTask,
    private val command: SecretCommandWithParameters,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SecretCommandHelper(task.activity).rn(command, true)
    }
}
