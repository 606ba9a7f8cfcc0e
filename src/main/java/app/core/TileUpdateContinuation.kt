package app.core

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Waits for the session's pending work, bounded by
 * [SearchSession.REFRESH_TIMEOUT_MILLIS], and then refreshes its results.
 */
internal fun SearchSession.waitThenRefresh(): suspend CoroutineScope.() -> Unit = {
	withTimeout(SearchSession.REFRESH_TIMEOUT_MILLIS) {
		// Refresh runs only after pending work ends, and a timeout cancels both.
		pendingWork.join()
		results.refresh()
	}
}

/**
 * The follow-up that ActionDispatcher3 launches on [session]'s scope after a connection error
 * (kind 1, the one its site builds): [waitThenRefresh] in that scope.
 */
class TileUpdateContinuation(
	@JvmField val session: SearchSession,
	completion: Continuation2?,
	@JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

	@JvmField
	var label = 0

	override fun invokeSuspend(result: Any?): Any? {
		AppUtils.throwIfFailed(result)
		if (label == 0) {
			label = 1
			val value = callSuspending(this) { session.waitThenRefresh().invoke(session.scope) }
			if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return value
		}
		return Unit
	}

	override fun create(completion: Continuation2, value: Any?): Continuation2 = TileUpdateContinuation(session, completion, kind)

	override fun invoke(scope: Any?, completion: Any?): Any? =
		(create(completion as Continuation2, scope) as TileUpdateContinuation).invokeSuspend(Unit)
}
