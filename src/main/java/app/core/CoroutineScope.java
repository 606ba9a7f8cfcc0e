package app.core;

/**
 * A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope, handed on
 * where the application scope (AppScope) or a task scope (TaskScope: OnboardingHost's registry for the
 * disclosure observer) is wanted.
 */
public interface CoroutineScope extends AppScope, TaskScope {

    /**
     * A job launched in this scope with its launch arguments at their defaults (mask marks them; TaskDispatcher 4's
     * reference returns it). The block it runs is shown nowhere, so the job runs nothing and completes.
     */
    default Object launch(int mask) {
        return CoroutineLauncher.launch(this, null, 0,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> kotlin.Unit.INSTANCE, mask);
    }
}
