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
