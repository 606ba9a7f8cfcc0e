package app.core

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun z3rIsXKorcdCUVlPXSFSt9kLI<Any?>.loadBitmap(cache: BitmapCache, pageIndex: Int, size: Int) {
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
