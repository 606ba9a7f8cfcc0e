package app.core;

import kotlin.LazyThreadSafetyMode;

/** The locking under which a lazily made value is made (CoroutineLauncher.provideSingleton). */
public final class Scopes {
    /** Made once, under a lock, so that every thread reads the same value. */
    public static final LazyThreadSafetyMode SINGLETON = LazyThreadSafetyMode.SYNCHRONIZED;

    private Scopes() {
    }

    /** The coroutine scope of an owner (Checks.scopeOf), under the class that BackgroundTaskLambda names. */
    public static kotlinx.coroutines.CoroutineScope scopeOf(Object owner) {
        return Checks.scopeOf(owner);
    }
}
