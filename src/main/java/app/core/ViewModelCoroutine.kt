package app.core

/**
 * A suspend block of a view model (HomeLaunchCoroutine posts kind 10 when there is no purchase to
 * confirm). No file shows a kind's work: it ends at once.
 */
class ViewModelCoroutine(
    @JvmField val viewModel: ProViewModel,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        return Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ViewModelCoroutine(viewModel, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as ViewModelCoroutine).invokeSuspend(Unit)
}
