package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The stored shortcut items' icon loader (the Presenter that ShortcutAction2.createIcon hands to): its icon as
 * IconResolveCoroutine.loadThemeIcon gives it (the row's stored rendering, else drawn anew by
 * IconLoadCoroutine.loadShortcutIcon, for which it is the IconResolver, and stored), rendered icons kept in the database's
 * icon store; the stores run in [scope]. An item that is no longer valid is drawn anew; without the badge the plain icon
 * is asked for.
 */
class ShortcutIconPresenter(
    private val store: IconStore,
    private val actions: ActionController,
    private val scope: CoroutineScope,
) : Presenter(), IconResolver {
    override fun resolveIcon(item: Any?, valid: Boolean, needsBadge: Boolean, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) { loadThemeIcon(scope, this, item as ShortcutAction2, !valid, !needsBadge) }

    override fun getIconStore(): IconStore = store

    override fun getController(): Any = actions

    /** No file asks this resolver for a request's icon; it only stands for the shortcut icons' sources. */
    override fun resolve(request: IconRequest?): ResolvedIcon? = null
}
