package app.core

import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads a paywall benefit's icon (PaywallBenefitsKt.DrawResourceIcon's produced state): the drawable
 * [resId] as a [size]-pixel bitmap from [cache], made off the main thread. [continuation] is the
 * lambda's compiled form and is not read.
 */
class LoadBitmapCoroutine(
    private val cache: BitmapCache,
    private val resId: Int,
    private val size: Int,
    continuation: Continuation<*>?,
) : suspend (ProduceStateScope<BitmapImage?>) -> kotlin.Unit {
    override suspend fun invoke(scope: ProduceStateScope<BitmapImage?>) {
        scope.value = withContext(Dispatchers.IO) {
            BitmapImage((cache.getDrawable(resId, size) as BitmapDrawable).bitmap)
        }
    }
}
