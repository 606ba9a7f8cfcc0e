package app.core

/**
 * A dialog's dismissing button (the no-favorites "Not now", kind 0; the optimize-app-list cancel,
 * kind 1): given (scope, view, continuation) as a button's action. The button dismisses its dialog
 * itself (its flags ask for auto dismiss). "Not now" goes on without favourites: the favourites' step
 * confirms as it is (TaskDispatcher3 0, its host the step); no file shows anything more that kind 1 does.
 */
class DismissAction(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction3 {
    override fun invoke(scope: Any?, view: Any?, continuation: Any?): Any? =
        if (kind == 0) TaskDispatcher3(host, null, 0).invoke(scope, view, continuation) else Unit
}
