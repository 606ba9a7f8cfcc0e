package app.core

import android.view.View
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Switches a flag through [setEnabled] when it differs from the wanted state,
 * or runs [onUnchanged] when it already matches.
 * [variant] 0 wants the flag on; any other value wants it off.
 */
internal class SetEnabledCoroutine(
    private val isEnabled: Boolean,
    private val setEnabled: suspend (Scope, Boolean) -> Unit,
    private val onUnchanged: (suspend (Scope) -> Unit)?,
    private val variant: Int
) : SuspendFunction3 {

    /** The form Java dialogs build, with the completion that a suspend lambda takes (unused). */
    constructor(
        isEnabled: Boolean,
        setEnabled: suspend (Scope, Boolean) -> Unit,
        onUnchanged: (suspend (Scope) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        variant: Int,
    ) : this(isEnabled, setEnabled, onUnchanged, variant)

    /** A dialog button's click: (scope, view) and the continuation, as DialogBuilder calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        suspend { invokeSuspend(first as Scope, second as View) }
            .startCoroutineUninterceptedOrReturn(third as Continuation<Unit>)

    /**
     * Dispatches on [isEnabled]; the clicked [view] is not used.
     */
    internal suspend fun invokeSuspend(scope: Scope, view: View) {
        when (variant) {
            0 -> if (isEnabled) {
                // The flag is already on, so it is not switched; a null onUnchanged makes this a
                // no-op.
                unchanged(scope)
            } else {
                set(scope, true)
            }
            else -> if (isEnabled) {
                // Every non-zero variant reaches this branch, so negative values also ask for the
                // flag off.
                set(scope, false)
            } else {
                unchanged(scope)
            }
        }
    }

    /** The dialog's Java listeners (HybridModeListener and the like) take the caller's continuation as a Continuation2. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun set(scope: Scope, enabled: Boolean) = suspendCoroutineUninterceptedOrReturn<Any?> {
        (setEnabled as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(scope, enabled, it.asContinuation2())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun unchanged(scope: Scope) = suspendCoroutineUninterceptedOrReturn<Any?> {
        (onUnchanged as kotlin.jvm.functions.Function2<Any?, Any?, Any?>?)?.invoke(scope, it.asContinuation2()) ?: kotlin.Unit
    }
}
