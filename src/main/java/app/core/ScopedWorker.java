package app.core;

/**
 * Background work with a scope of its own (the onboarding controller's, OnboardingActionHandler 4): its
 * tasks run there, off the main thread.
 */
public final class ScopedWorker {
    public final kotlinx.coroutines.CoroutineScope scope =
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());
}
