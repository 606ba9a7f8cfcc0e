package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The body of IconResolveCoroutine.resolveIcon: [fetchBlock] run against the icon database [db] in the caller's
 * context. No file shows what the two flags change in it, so they are kept only.
 */
class IconResolveTask(
    private val db: BaseDatabase,
    private val forceRefresh: Boolean,
    private val preferPreferredIcon: Boolean,
    private val fetchBlock: ActionFunction,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = fetchBlock.invoke(db)
}
