package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The widget stack that an options sheet's new widget joins (CoroutineBody 4, when the sheet was opened from a stack's
 * item, a ReferenceHolder): the launcher model's active stack (ItemFilter.getActiveStack), read off the main thread.
 */
class SpanLoader(private val owner: ActionContext, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.filter.activeStack
}
