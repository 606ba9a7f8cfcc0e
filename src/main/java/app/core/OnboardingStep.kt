package app.core

import kotlin.coroutines.Continuation

/**
 * The onboarding's set-as-default step (BackgroundTaskLambda 8 runs it; 19 is its body): [prompt] may show the
 * set-as-default dialog when the remote flag allows and the launcher is not the default ([launcherStatus]); then
 * [completionCallback] is told the step is done.
 */
class OnboardingStep(
    @JvmField val prompt: DefaultLauncherPrompt,
    @JvmField val launcherStatus: DefaultLauncherStatus,
    @JvmField val completionCallback: CompletionCallback?,
) {
    fun run(continuation: Continuation<*>): Any? =
        BackgroundTaskLambda(this, null, 19).invoke(null, SuspendLambdaBase.ContinuationAdapter.of(continuation))
}
