package app.core

import android.graphics.drawable.Drawable
import androidx.compose.runtime.ProduceStateScope
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Any?>.loadBitmap(cache: BitmapCache, pageIndex: Int, size: Int) {
    val result = runCatching {
        val drawable = withContext(
            context = Dispatchers.IO,
            block = LoadBitmapBlock(
                cache = cache,
                pageIndex = pageIndex,
                key = size
            )
        )
        // The drawable is scaled into a size-by-size square bitmap.
        EosVC9BODYE((drawable as Drawable).toBitmap(size, size))
    }
    val cause = result.exceptionOrNull()
    // runCatching also catches cancellation, so it is rethrown here to keep the coroutine
    // cancelled instead of storing null.
    if (cause is CancellationException) throw cause
    // Any other failure leaves value null.
    this.value = result.getOrNull()
}

/**
 * Loads a paywall benefit's icon (PaywallBenefitsKt.DrawResourceIcon's produced state) with loadBitmap: the drawable
 * [resId] as a [size]-pixel bitmap from [cache], made off the main thread. [continuation] is the lambda's compiled form
 * and is not read.
 */
class LoadBitmapCoroutine(
    private val cache: BitmapCache,
    private val resId: Int,
    private val size: Int,
    continuation: Continuation<*>?,
) : suspend (ProduceStateScope<BitmapImage?>) -> kotlin.Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: ProduceStateScope<BitmapImage?>) =
        (scope as ProduceStateScope<Any?>).loadBitmap(cache, resId, size)
}
