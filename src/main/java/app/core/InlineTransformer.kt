package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A stored shortcut's icon drawn anew (IconResolveCoroutine.loadThemeIcon's pipeline): IconLoadCoroutine.loadShortcutIcon
 * with the holder as its resolver, in [shape], with no icon style (none is current: IconStyles); a system shortcut's icon
 * comes from the system's launcher apps, a stored one's from its row. No file shows what [notBadged] or a forced
 * refresh changes here.
 */
class InlineTransformer(
    private val item: ShortcutAction2,
    private val holder: Presenter,
    private val shapeManager: IconLoader,
    private val shape: IconCallback,
    private val notBadged: Boolean,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> IconBitmap? {
    override suspend fun invoke(scope: CoroutineScope): IconBitmap? =
        loadShortcutIcon(holder as IconResolver, item, IconStyles.currentStyle(), shape, AdaptiveIconSetting.useAdaptiveIcons(), false)
}
