package app.core

import android.content.Context

/**
 * The block that loads the icons of the voting results sheet (DialogActionHandler 2 hands it to its
 * IconDialogAdapter): invoked with the sheet's context it gives the repository's icons drawn in the
 * source's style, the selected one without a source (IconRepository.loadIcons of ThumbnailLoadCoroutine.kt).
 */
class ThumbnailLoadCoroutine(
    @JvmField val repository: IconRepository,
    @JvmField val source: AppResourceSource?,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        ThumbnailLoadCoroutine(repository, source, completion)

    override fun invoke(first: Any?, second: Any?): Any? =
        callSuspending(second as kotlin.coroutines.Continuation<*>) { repository.loadIcons(first as Context, source) }
}
