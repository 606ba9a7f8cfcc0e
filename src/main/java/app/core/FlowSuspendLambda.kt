/*
 * Runs owner.checkMediaSectionPermission(enabled) as a three-argument suspend lambda:
 * invokeCollect builds a fresh copy bound to the caller's completion and starts it, and
 * invokeSuspend rethrows a failed resume result first.
 */
package app.core

import android.view.View
import kotlin.Unit

class FlowSuspendLambda(
    val owner: MediaSectionHearingAids,
    val enabled: Boolean,
    completion: Continuation2?,
    val resumeCase: Int,
) : SuspendLambdaBase(3, completion), SuspendFunction3 {

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        return callSuspending(completion!!) { owner.checkMediaSectionPermission(enabled); Unit }
    }

    override fun invokeCollect(target: ToggleTarget, view: View, completion: Continuation2): Any? {
        return FlowSuspendLambda(owner, enabled, completion, resumeCase).invokeSuspend(Unit)
    }
}
