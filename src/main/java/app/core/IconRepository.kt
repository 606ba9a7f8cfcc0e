package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The repository of the generated (anycons) icons that the icon voting shows: the names of the
 * icons put to the vote, each icon drawn in a style, and an app's icon in its default style and in
 * the anycons style (the two choices of the vote's confirm sheet). The container hands out its
 * implementation (DefaultIconRepository) under this type. [controller] is the ActionController whose
 * config json is the selected anycons style; [theme], [sizeSource] and [sizeProvider] are what the
 * icons are drawn with; the voting sheets run in [scope].
 */
abstract class IconRepository(
    @JvmField val theme: ThemeTarget,
    @JvmField val sizeSource: IconSizeManager,
    @JvmField val sizeProvider: IconSizeProvider,
    @JvmField val controller: Any?,
    @JvmField val scope: CoroutineScope,
) {

    /** The names of the icons put to the vote. */
    abstract fun loadIconNames(): List<String>

    /** Forgets what was loaded, so that the next reads load again (a settings reset calls it). */
    abstract fun reload()

    /** The icon of this name, drawn in the style of [source] (the selected style when null). */
    abstract suspend fun loadIcon(context: Context, source: AppResourceSource?, name: String, badged: Boolean): Drawable?

    /** The app's icon in the anycons style, drawn on the calling thread. */
    abstract fun loadBlocking(item: FilterItem, context: Context): Drawable?

    companion object {
        /** The app's icon in its default style: its own launcher icon. */
        @JvmStatic
        suspend fun fetch(repository: IconRepository, context: Context, item: FilterItem): Drawable? =
            item.loadIcon(context)

        /** [fetch] as the compiled frames call it, with their continuation. */
        @JvmStatic
        fun loadIcon(repository: IconRepository, context: Context, item: FilterItem, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { fetch(repository, context, item) }

        /** The icon of this name in the selected style, as the compiled frames call it. */
        @JvmStatic
        fun loadIconByName(repository: IconRepository, context: Context, name: String, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { repository.loadIcon(context, null, name, false) }
    }
}
