package app.core;

/**
 * A coroutine scope as the app's code names it: kotlinx.coroutines' CoroutineScope, handed on
 * where the application scope (AppScope) or a task scope (TaskScope: OnboardingHost's registry for the
 * disclosure observer) is wanted.
 */
public interface CoroutineScope extends AppScope, TaskScope {
}
