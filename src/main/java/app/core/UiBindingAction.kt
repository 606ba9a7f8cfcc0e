package app.core

/**
 * Work posted to a screen's UI thread (ScreenHost.runOn). Kind 28 launches task, a suspend
 * lambda, in the binding's scope. (BindingAction is the binding job of the first commit, another
 * role.)
 */
class UiBindingAction(val kind: Int, val binding: UiBinding, val task: ViewModelCoroutine) : Runnable {
    override fun run() {
        CoroutineLauncher.launch(binding.scope, null, 0, task, 3)
    }
}
