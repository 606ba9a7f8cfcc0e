package app.core;

import android.content.SharedPreferences;

/**
 * The coroutines that start-up launches, chosen by id: 14 is the weekly maintenance work
 * (receiver StartupInitializer), 25 starts the screen events' reducer (receiver
 * ScreenEventReducer). The first commit shows no body for either beyond its launch; case 14 notes
 * the time the maintenance ran under the key start-up reads (LAST_MAINTENANCE_WORK_TIME).
 */
public final class StartupTask extends SuspendLambdaBase implements ContinuationInterface {
    public final Object receiver;
    public final int id;

    public StartupTask(Object receiver, Continuation2 completion, int id) {
        super(2, completion);
        this.receiver = receiver;
        this.id = id;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new StartupTask(receiver, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StartupTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs the task's body for a frame that passes its continuation (LauncherActionCoroutine3 3). */
    public static Object start(StartupTask task, kotlin.coroutines.Continuation<?> continuation) {
        return task.invoke(null, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (id == 14) {
            // The container's preferences, the same instance that start-up read the time from.
            SharedPreferences preferences = (SharedPreferences) CoroutineLauncher.getKoinApp().resolver
                    .resolve(ClassLookup.lookupKey(SharedPreferences.class), null, null);
            preferences.edit().putLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", System.currentTimeMillis()).apply();
        }
        return Unit.INSTANCE;
    }
}
