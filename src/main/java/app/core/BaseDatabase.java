package app.core;

import androidx.room.RoomDatabase;

/**
 * The base of the app's Room database: whether it is open and ready, and whether back may dismiss its
 * screen.
 */
public abstract class BaseDatabase extends RoomDatabase {
    /** The scope its queries' reruns are launched in (LiveDataHolder). */
    public final LaunchScope job = (LaunchScope) SuspendLambdaBase.ScopeAdapter.of(
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));

    public abstract boolean isReady();

    public abstract boolean allowsBackDismiss();
}
