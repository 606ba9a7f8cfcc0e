package app.core

/**
 * A dialog's dismissing button (the no-favorites "Not now", kind 0; the optimize-app-list cancel,
 * kind 1): given (scope, view, continuation) as a button's action. The button dismisses its dialog
 * itself (its flags ask for auto dismiss); no file shows anything more that the click does.
 */
class DismissAction(@JvmField val host: Any?, @JvmField val completion: Any?, @JvmField val kind: Int) :
    SuspendFunction3 {
    override fun invoke(scope: Any?, view: Any?, continuation: Any?): Any? = Unit
}
