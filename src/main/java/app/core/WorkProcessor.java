package app.core;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the app's background work: the work waiting to run and the work promoted to a foreground service, by work id,
 * both changed under lock; the wake lock is held while any work runs in the foreground.
 */
public final class WorkProcessor {
    public final Context appContext;
    public final Object lock = new Object();
    public final Map enqueuedWorkMap = new HashMap();
    public final Map foregroundWorkMap = new HashMap();
    public PowerManager.WakeLock foregroundLock;

    public WorkProcessor(Context appContext) {
        this.appContext = appContext;
    }
}
