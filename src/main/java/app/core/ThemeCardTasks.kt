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
