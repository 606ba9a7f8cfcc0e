package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The retry a "no connection" message offers, made with the scope, the view and the failure (BackgroundTaskLambda 12
 * builds kind 10). No file shows what the retry runs, so running it does nothing (a guess).
 */
class RetryAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val view: SuggestionsView,
    @JvmField val error: Throwable,
    @JvmField val kind: Int,
) : () -> kotlin.Unit {
    override fun invoke() {}
}
