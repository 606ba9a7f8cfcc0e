package app.core

import kotlin.coroutines.Continuation

/**
 * The block that BackgroundTaskLambda 26 runs on BackgroundDispatcher, invoked with (scope, continuation).
 * Kind 12: the home-screen preview's [IconPreview], read from the controller's icon size setting.
 */
class LoaderLambda(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendFunction {

    override fun invoke(first: Any?, second: Any?): Any? =
        callSuspending(second as Continuation<*>) { load() }

    private fun load(): Any? = when (kind) {
        12 -> IconPreview((receiver as HomeScreenPreviewController).iconSizeManager.getIconSizePercentage())
        else -> null
    }
}
