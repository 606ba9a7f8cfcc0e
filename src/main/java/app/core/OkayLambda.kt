package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The calendar agenda tip's Okay button (DialogContinuation), as a button's click (scope, view,
 * continuation): the tip counts as seen (onboarding flag 2, as its Cancel button sets it), the
 * calendar permission is asked for, and the home widget loads the calendar again.
 */
class OkayLambda(
    private val holder: ScopeHolder,
    private val controller: HomeWidgetController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendFunction3 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, view: Any?, continuation: Any?): Any? =
        suspend {
            (holder.onboarding as OnboardingController).setFlag(true, 2L)
            (holder.permissions as PermissionRequester).checkPermission(android.Manifest.permission.READ_CALENDAR)
            controller.loadCalendar()
            kotlin.Unit
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
