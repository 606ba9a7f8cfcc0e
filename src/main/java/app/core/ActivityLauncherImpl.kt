package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts activities whose results the launcher waits for, by request code. The home activity, or
 * the launcher's own configuration activity, hands each result to [onActivityResult]; a caller
 * suspended in [awaitResult] or [startActivityAndAwait] then resumes with it. A second wait for the
 * same code replaces the first, which then never resumes.
 */
class ActivityLauncherImpl(private val context: Context) {
    private val pending = SparseArray<CompletableDeferred<LaunchResult?>>()

    private fun expect(requestCode: Int): CompletableDeferred<LaunchResult?> = synchronized(pending) {
        CompletableDeferred<LaunchResult?>().also { pending.put(requestCode, it) }
    }

    /** Starts the intent (which carries its own task flags) and waits for the result under requestCode. */
    suspend fun startActivityAndAwait(intent: Intent, requestCode: Int, options: Bundle?): LaunchResult? {
        val result = expect(requestCode)
        context.startActivity(intent, options)
        return result.await()
    }

    /** Waits for the result of an activity that was already started under requestCode. */
    suspend fun awaitResult(requestCode: Int): LaunchResult? = expect(requestCode).await()

    /** Delivers a result; false when nobody waits for this request code. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val waiting = synchronized(pending) {
            pending.get(requestCode)?.also { pending.remove(requestCode) }
        } ?: return false
        return waiting.complete(LaunchResult(resultCode, data))
    }
}
