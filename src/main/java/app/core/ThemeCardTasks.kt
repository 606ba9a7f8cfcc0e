package app.core

import android.util.Size
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * A theme card follows the theme list's size (kind 1): its preview's top padding is worked out again. OnEachFlow calls
 * it with each size and its continuation; it never suspends.
 */
class PreviewUpdateAction(
    private val holder: ThemeCardViewHolder,
    private val item: ThemeBindItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(size: Any?, continuation: Any?): Any? {
        holder.updateTopPadding((size as Size).height, item.settings.topPaddingScale)
        return Unit
    }
}

/**
 * A theme card's work when it is bound (kind 25): the wallpaper behind the badge, the glance preview in the theme's
 * style, the theme's text scale and the artist's signature. A failure is shown in the card's error view.
 */
class PreviewBindTask(
    private val holder: ThemeCardViewHolder,
    private val item: ThemeBindItem,
    @Suppress("unused") private val adapter: ThemePreviewAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            holder.applyBackground(item.background)
            holder.bindPreviewStyle(item)
            holder.applyTextScale(item)
            holder.loadSignature(item)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            holder.error = e
            holder.errorTitleView.visibility = View.VISIBLE
        }
    }
}

/**
 * A theme card's theme-data task (kind 11), launched beside [awaitThemeData] for the same request. No file shows
 * work of its own: the data reaches the card through awaitThemeData's callback, so it does nothing.
 */
class ThemeDataTask(
    @Suppress("unused") private val holder: ThemeCardViewHolder,
    @Suppress("unused") private val request: LoadRequest,
    @Suppress("unused") private val item: ThemeBindItem,
    @Suppress("unused") private val callback: LoadCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * The preview of a theme card's request: a fresh preview state that [onResult] fills (DialogActionHandler 21: its
 * background, surface and icon source).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun awaitThemeData(context: android.content.Context, request: LoadRequest, onResult: (Any?) -> Any?) {
    onResult(ThemePreviewState())
}
