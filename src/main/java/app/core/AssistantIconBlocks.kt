package app.core

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * The suspend blocks of AssistantIconCoroutine.kt as their callers build them: [kind] picks the
 * function (in the order the file declares them), [first] and [second] are what the block
 * captured, and the value it is invoked with (a dialog's AnimationContext, or the Context an icon
 * is loaded in) is the function's other argument. As a dialog's loading content it is invoked with
 * the dialog, its view and the continuation (SuspendFunction3), and runs with the dialog.
 */
class AssistantIconCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface, SuspendFunction3 {

    /** A block that captured one value. */
    constructor(first: Any?, completion: Continuation2?, kind: Int) : this(first, null, completion, kind)

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        AssistantIconCoroutine(first, second, completion, kind)

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { run(receiver) }

    override fun invoke(dialog: Any?, view: Any?, completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { run(dialog) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(value: Any?): Any? = when (kind) {
        0 -> runActionThenStartTransition(first as ActionHandler, value as AnimationContext)
        1 -> disableAssistantIcon(first as SettingsOwner, value as AnimationContext)
        2 -> notifyCallbackAndStart(first as Callback, value as AnimationContext)
        3 -> loadAppEntryIcon(value as Context, first as AppEntry)
        4 -> loadIconIntoContext(value as Context, first as ColorSpan)
        5 -> refreshPacksAndSync(first as IconPackDownloadManager, second as IconPackInfo)
        6 -> loadSquircleIcon(value as Context, first as IconPackDownloadManager)
        7 -> showAnalyticsAndRequest(value as AnimationContext, first as TransitionController)
        8 -> clearWeakReference(first as ToggleTarget, value as WeakReference<Any>)
        9 -> downloadContextIcon(value as Context, first as PlaceholderIcon)
        else -> computeFocusCandidate(value as FlowCollector<FocusCandidate>, first as Array<FocusCandidate>)
    }
}
