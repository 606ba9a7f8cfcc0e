package app.core;

import kotlin.LazyThreadSafetyMode;

/** The locking under which a lazily made value is made (CoroutineLauncher.provideSingleton). */
public final class Scopes {
    /** Made once, under a lock, so that every thread reads the same value. */
    public static final LazyThreadSafetyMode SINGLETON = LazyThreadSafetyMode.SYNCHRONIZED;

    private Scopes() {
    }
}
