package app.core

import kotlin.coroutines.Continuation

/**
 * The block that SuspendTask 12 launches beside a file wallpaper's load, invoked with (scope, continuation).
 * Kind 5: no file shows what it does with the preview and the file, so it does nothing (a guess).
 */
class PreviewTask(
    private val preview: WallpaperPreview?,
    private val file: java.io.File?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendFunction {

    override fun invoke(first: Any?, second: Any?): Any? = Unit
}
