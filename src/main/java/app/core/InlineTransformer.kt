package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A stored shortcut's icon drawn anew (IconResolveCoroutine.loadThemeIcon): the item's own icon, plain when
 * [notBadged] else with its profile badge, rendered in [shape] by the shape manager (the icon loader); null when the
 * item has none. No file shows what a forced refresh changes here.
 */
class InlineTransformer(
    private val item: ShortcutAction2,
    private val holder: Presenter,
    private val shapeManager: IconLoader,
    private val shape: IconCallback,
    private val notBadged: Boolean,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> IconBitmap? {
    override suspend fun invoke(scope: CoroutineScope): IconBitmap? {
        val context = (holder.controller as ActionController).context
        val drawable = (if (notBadged) item.loadIcon(context) else item.loadBadgedIcon(context)) ?: return null
        return shapeManager.createIcon(drawable, shape, item.key, null)
    }
}
