package app.core;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * The application's context as the shared components that are built from it keep it (ProxyHolder, SyncState2), and
 * the main-thread poster that the database's live observers hand their work to when called off the main thread
 * (MainThreadObserver): AndroidX's ArchTaskExecutor.
 */
public final class AppHolder extends AccountRepository {
    private static final AppHolder INSTANCE = new AppHolder(null);

    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }

    /** The shared poster. */
    public static AppHolder instance() {
        return INSTANCE;
    }

    /** Runs task on the main thread. */
    public void post(Runnable task) {
        ArchTaskExecutor.getInstance().postToMainThread(task);
    }
}
