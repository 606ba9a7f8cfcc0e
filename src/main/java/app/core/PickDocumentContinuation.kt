/*
 * Runs one of two backup actions chosen by caseIndex as a coroutine body. Case 0 shows a system
 * document picker, waits for the result and hands the chosen URI to the restorer. Any other case
 * goes straight to the restorer's import path.
 */
package app.core

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PickDocumentContinuation(val owner: BackupRestorer, val caseIndex: Int) : SuspendFunction {
    /** As the backup settings' restore click launches it (ClickActionLambda 7): the restorer, the completion (unused), the case. */
    constructor(owner: BackupRestorer, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(owner, caseIndex)

    /** Launched as a block of (scope, continuation), as CoroutineLauncher runs it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { invokeSuspend() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<kotlin.Unit>)

    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                val handler = owner.uiHandler
                val result = handler.launchForResult(intent, 5404)
                // -1 is Activity.RESULT_OK, so a cancelled picker or no result at all ends the
                // coroutine without restoring.
                if (result == null || result.resultCode != -1) {
                    return
                }
                val data = result.intent
                if (data == null) {
                    return
                }
                val uri = data.data
                if (uri == null) {
                    return
                }
                // Reached only when the result carries a non-null URI.
                owner.restoreBackup(uri, false)
                return
            }

            else -> {
                owner.importBackup()
                return
            }
        }
    }
}
