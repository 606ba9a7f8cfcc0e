package app.core;

import kotlin.LazyThreadSafetyMode;

/** The locking under which a lazily made value is made (CoroutineLauncher.provideSingleton). */
public final class Scopes {
    /** Made once, under a lock, so that every thread reads the same value. */
    public static final LazyThreadSafetyMode SINGLETON = LazyThreadSafetyMode.SYNCHRONIZED;

    private Scopes() {
    }

    /**
     * A scope of its own under the given name: on the dispatcher when it is a coroutine context, else on the
     * default one; a failing child does not cancel the others.
     */
    public static kotlinx.coroutines.CoroutineScope create(Object dispatcher, kotlin.coroutines.CoroutineContext name) {
        kotlin.coroutines.CoroutineContext context = dispatcher instanceof kotlin.coroutines.CoroutineContext
                ? (kotlin.coroutines.CoroutineContext) dispatcher : kotlinx.coroutines.Dispatchers.getDefault();
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus(name));
    }

    /** The coroutine scope of an owner (Checks.scopeOf), under the class that BackgroundTaskLambda names. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(Object owner) {
        return Checks.scopeOf(owner);
    }
}
